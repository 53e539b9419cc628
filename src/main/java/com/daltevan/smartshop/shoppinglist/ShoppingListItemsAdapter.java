/*
 * Shows the items of one shopping list as read-only rows with a name, a quantity and a picture.
 * The caller's list is kept as given and read on each bind. There is no callback, so nothing here
 * reacts to taps or changes the items. Pictures load through Picasso from each item's picture URL.
 */
package com.daltevan.smartshop.shoppinglist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.webservices.cocos.responseModel.ShoppingListItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShoppingListItemsAdapter
        extends RecyclerView.Adapter<ShoppingListItemsAdapter.ShoppingListItemViewHolder> {
    public final List<ShoppingListItem> items;
    public final Context context;

    public ShoppingListItemsAdapter(Context context, List<ShoppingListItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ShoppingListItemViewHolder holder, int position) {
        /* Get object from the list and fill data. */
        ShoppingListItem shoppingListItem = items.get(position);
        // Same striping as the shopping lists: even positions grey, odd positions white. It is set
        // on every bind because recycled rows keep their old background.
        if (position % 2 == 0) {
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_ea));
        } else {
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        holder.name.setText(shoppingListItem.getProductName());
        String prodQuantity = shoppingListItem.getProductQuantity();
        // The quantity string is shown exactly as the item holds it, with no formatting or unit
        // added.
        holder.quantity.setText(prodQuantity);
        // A null picture throws NullPointerException here. An empty picture skips loading and
        // clears the image view.
        if (!shoppingListItem.getProductPicture().isEmpty()) {
            Picasso.get().load(shoppingListItem.getProductPicture()).into(holder.picture);
        } else {
            // Cancelling stops a load started for this recycled view's earlier row from filling
            // the picture after it is cleared.
            Picasso.get().cancelRequest(holder.picture);
            holder.picture.setImageDrawable(null);
        }
    }

    @NonNull
    @Override
    public ShoppingListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View shoppingListItem
                = LayoutInflater.from(context).inflate(
                R.layout.view_shopping_list_items_item, parent, false);
        return new ShoppingListItemViewHolder(shoppingListItem);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as no rows rather than failing.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        if (items != null) {
            return position;
        } else {
            return 0;
        }
    }

    /**
     * Holds the row views, looked up once per inflation so that binds need no findViewById calls.
     */
    public static final class ShoppingListItemViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final TextView name;
        public final TextView quantity;
        public final ImageView picture;

        public ShoppingListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.llMain);
            name = itemView.findViewById(R.id.tvShoppingListName);
            quantity = itemView.findViewById(R.id.tvShoppingListCount);
            picture = itemView.findViewById(R.id.ivItem);
        }
    }
}
