/*
 * Shows one row per ShoppingHistory with its store name and a "basket id - opened date" line, and
 * passes row taps to the ItemClickCallback with that basket id. The adapter itself is the one
 * click listener for all rows: binding stores the basket id as the row's tag and onClick reads it
 * back, so only rows bound as clickable carry a tag. A row opens only in debuggable builds, and
 * only when its history's status is not "EMPTY_CART".
 */
package com.daltevan.smartshop.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.utils.VersionConfiguration;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ShopHistoryAdapter extends RecyclerView.Adapter<ShopHistoryAdapter.ShopHistoryViewHolder> implements View.OnClickListener {

    public final List<ShoppingHistory> items;
    public final ItemClickCallback itemClickCallback;
    public final LayoutInflater inflater;

    public interface ItemClickCallback {
        void onItemClick(View v, long item);
    }

    public ShopHistoryAdapter(Context context, List<ShoppingHistory> items,
                              ItemClickCallback itemClickCallback) {
        this.items = items;
        this.itemClickCallback = itemClickCallback;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onClick(View view) {
        // The tag is the boxed Long set in onBindViewHolder. Only rows given this listener have a
        // non-null tag, and unboxing it for onItemClick relies on that.
        Long basketId = (Long) view.getTag();
        itemClickCallback.onItemClick(view, basketId);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopHistoryViewHolder holder, int position) {
        ShoppingHistory history = items.get(position);
        holder.storeNameView.setText(history.getLocationName());
        // The pattern gives the day, the short month and a 12-hour time with no AM/PM marker. For
        // example, 5 March at 14:07 in an English locale formats as "5.Mar, 02:07", so basket 1234
        // shows "1234 - 5.Mar, 02:07". dateOpened must be set for format to succeed.
        String date = (new SimpleDateFormat("d.MMM, hh:mm", Locale.getDefault()))
                .format(history.getDateOpened());
        String basketInfo = String.format("%s - %s", history.getBasketId(), date);
        holder.basketInfoView.setText(basketInfo);

        // Both branches set the icon, tag and listener because row views are recycled: a row that
        // was clickable for one history must be reset when it is rebound to an empty cart. In the
        // else branch, setOnClickListener also makes the view clickable again.
        if (!VersionConfiguration.isDebuggable() || "EMPTY_CART".equals(history.getStatus())) {
            holder.nextIcon.setVisibility(View.GONE);
            holder.itemView.setTag(null);
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        } else {
            holder.nextIcon.setVisibility(View.VISIBLE);
            holder.itemView.setTag(history.getBasketId());
            holder.itemView.setOnClickListener(this);
        }
    }


    @NonNull
    @Override
    public ShopHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        int layoutRes = R.layout.view_shopping_history_item;
        View itemView = inflater.inflate(layoutRes, viewGroup, false);
        return new ShopHistoryViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        return this.items != null ? this.items.size() : 0;
    }

    public static final class ShopHistoryViewHolder extends RecyclerView.ViewHolder {

        public final TextView basketInfoView;
        public final TextView storeNameView;
        public final ImageView nextIcon;

        public ShopHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            this.basketInfoView = itemView.findViewById(R.id.tvBasketInfo);
            this.storeNameView = itemView.findViewById(R.id.tvStoreName);
            this.nextIcon = itemView.findViewById(R.id.ivNext);
        }
    }
}
