/*
 * Forwards a remove-icon click to the adapter's remove callback with the row's holder.
 */
package clicklisteners;

import android.view.View;

import com.daltevan.smartshop.shopping.adapters.DialogCouponAdapter;

/**
 * The remove icon of a coupon row in the item dialog.
 */
public final class DialogRemoveClickListener implements View.OnClickListener {

    public final DialogCouponAdapter adapter;
    public final DialogCouponAdapter.DialogCouponViewHolder holder;

    public DialogRemoveClickListener(DialogCouponAdapter adapter, DialogCouponAdapter.DialogCouponViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The callback is read at click time and used without a null check, so it must be set
        // before any click.
        adapter.removeCallback.onRemoveClick(holder);
    }
}
