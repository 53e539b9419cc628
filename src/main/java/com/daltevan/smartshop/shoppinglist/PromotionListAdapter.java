/*
 * Shows promotions in a RecyclerView, split into sections by header entries kept in the same list.
 * getItemViewType picks the row type from each entry's class, onCreateViewHolder inflates the
 * matching layout and onBindViewHolder fills it. Ticking a checkbox leads to onCheckedChanged,
 * which finds the Promotion through the position stored as the checkbox id, stores the selection
 * on it and passes it to the callback. The list is held as the caller passed it, not copied.
 */
package com.daltevan.smartshop.shoppinglist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.webservices.cocos.responseModel.Promotion;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PromotionListAdapter extends RecyclerView.Adapter
        implements CompoundButton.OnCheckedChangeListener {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;

    /**
     * Entries are Promotion rows or Integer header markers. For example, [1, promoA, promoB, 0,
     * promoC] gives header, item, item, header, item. Any entry that is not a Promotion must be an
     * Integer, since onBindViewHolder casts it.
     */
    public final List<Object> items;
    public final Context context;
    public final PromotionSelectedCallback callback;

    public PromotionListAdapter(Context context, List<Object> items,
                                PromotionSelectedCallback callback) {
        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    /**
     * The row type depends only on the entry's class; the Integer value matters only when the
     * header text is chosen during binding.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof Promotion) {
            return VIEW_TYPE_ITEM;
        }
        return VIEW_TYPE_HEADER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        /* Get object from the list and fill data. */
        if (holder instanceof PromotionViewHolder) {
            Promotion promotion = (Promotion) items.get(position);
            PromotionViewHolder viewHolder = (PromotionViewHolder) holder;
            // An empty product price means there is no older price, so only the discounted price
            // shows, in black, and the old price is hidden. Otherwise both prices show, and the
            // price goes back to the holder's default colours, which a recycled holder may have
            // lost to black.
            if (promotion.getProductPrice() != null) {
                if (promotion.getProductPrice().isEmpty()) {
                    viewHolder.price.setText(String.format("%s€", promotion.getProductPriceDiscount()));
                    int color = ContextCompat.getColor(context, R.color.black);
                    viewHolder.price.setTextColor(color);
                    viewHolder.oldPrice.setVisibility(View.GONE);
                } else {
                    viewHolder.price.setText(String.format("%s€", promotion.getProductPriceDiscount()));
                    viewHolder.oldPrice.setText(String.format("%s€", promotion.getProductPrice()));
                    viewHolder.price.setTextColor(viewHolder.defaultPriceColor);
                    viewHolder.oldPrice.setVisibility(View.VISIBLE);
                }
            }
            /* detach the recycled listener so it does not fire for the previous position */
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.checkBox.setChecked(promotion.isSelected());
            viewHolder.title.setText(promotion.getProductTitle());
            viewHolder.duration.setText(String.format(context.getString(R.string.promotion_valid),
                    promotion.getValidFrom(),
                    promotion.getValidTo()));
            // The image loads only from a non-empty URL. Otherwise any pending load is cancelled
            // and the image view is cleared.
            if (promotion.getProductImage() != null &&
                    !promotion.getProductImage().isEmpty()) {
                Picasso.get().load(promotion.getProductImage()).into(viewHolder.image);
            } else {
                // Cancelling stops a load started for this recycled view's earlier row from
                // finishing later and refilling the cleared image.
                Picasso.get().cancelRequest(viewHolder.image);
                viewHolder.image.setImageDrawable(null);
            }
            // The checkbox id carries the adapter position for the shared listener in
            // onCheckedChanged. The listener is attached only after setChecked above, so binding
            // itself never reports a selection.
            viewHolder.checkBox.setId(position);
            viewHolder.checkBox.setOnCheckedChangeListener(this);
            // OR-ing in the strike-through flag keeps the view's other paint flags and changes
            // nothing if a recycled view already has it.
            viewHolder.oldPrice.setPaintFlags(viewHolder.oldPrice.getPaintFlags()
                    | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            Integer headerType = (Integer) items.get(position);
            PromotionHeaderViewHolder promotionHeaderViewHolder = (PromotionHeaderViewHolder) holder;
            // Header marker 1 selects the my_top_five title; every other value selects the other
            // title.
            if (headerType.intValue() == 1) {
                promotionHeaderViewHolder.headerTitle.setText(R.string.my_top_five);
            } else {
                promotionHeaderViewHolder.headerTitle.setText(R.string.mercator_top_five);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int position = buttonView.getId();
        Promotion promotion = (Promotion) items.get(position);
        // Writing the state into the Promotion lets later binds show the user's choice after the
        // row is recycled.
        promotion.setSelected(isChecked);
        callback.onSelect(promotion);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // VIEW_TYPE_ITEM gets the promotion row layout, and any other type gets the header layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View shoppingLists
                    = LayoutInflater.from(context).inflate(
                    R.layout.view_promotion_list, parent, false);
            return new PromotionViewHolder(shoppingLists);
        } else {
            View shoppingLists
                    = LayoutInflater.from(context).inflate(
                    R.layout.view_promotion_list_header, parent, false);
            return new PromotionHeaderViewHolder(shoppingLists);
        }
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * The position serves as the id, so an entry's id shifts when entries before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        if (items != null) {
            return position;
        } else {
            return 0;
        }
    }

    public final class PromotionViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView duration;
        public final TextView price;
        public final TextView oldPrice;
        public final ImageView image;
        public final CheckBox checkBox;
        /**
         * Text colours read from the layout before any bind changes them; they undo the black set
         * for rows without an old price.
         */
        private final ColorStateList defaultPriceColor;

        public PromotionViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout container = itemView.findViewById(R.id.llMain);
            title = itemView.findViewById(R.id.tvPromotionTitle);
            duration = itemView.findViewById(R.id.tvPromotionDuration);
            price = itemView.findViewById(R.id.tvPrice);
            defaultPriceColor = price.getTextColors();
            oldPrice = itemView.findViewById(R.id.tvOldPrice);
            image = itemView.findViewById(R.id.ivPromotionImage);
            checkBox = itemView.findViewById(R.id.cbAddItemToList);
        }
    }

    public final class PromotionHeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView headerTitle;

        public PromotionHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            headerTitle = itemView.findViewById(R.id.tvHeaderTitle);
        }
    }

    /**
     * Receives the Promotion whose checkbox changed, after its selected flag is already updated.
     */
    public interface PromotionSelectedCallback {
        void onSelect(Promotion promotion);
    }
}
