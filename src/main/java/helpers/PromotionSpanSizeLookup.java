package helpers;

import androidx.recyclerview.widget.GridLayoutManager;

import com.daltevan.smartshop.shoppinglist.PromotionListAdapter;

/**
 * The promotions grid has two columns: a collection header takes the whole row, a promotion one
 * cell.
 */
public final class PromotionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final PromotionListAdapter adapter;

    public PromotionSpanSizeLookup(PromotionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.getItemViewType(position) == PromotionListAdapter.VIEW_TYPE_HEADER ? 2 : 1;
    }
}
