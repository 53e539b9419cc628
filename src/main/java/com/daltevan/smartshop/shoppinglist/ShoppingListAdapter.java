/*
 * Lists shopping lists as rows with a name and a checkbox, and reports two kinds of user action to
 * the callback. Tapping a name reaches onClick, which reads the list id back from the view's tag.
 * Toggling a checkbox reaches a per-row listener that passes the list id and the new state.
 * Neither path changes the ShoppingList objects.
 */
package com.daltevan.smartshop.shoppinglist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.webservices.cocos.responseModel.ShoppingList;

import java.util.List;

public class ShoppingListAdapter
        extends RecyclerView.Adapter<ShoppingListAdapter.ShoppingListViewHolder> implements
        View.OnClickListener {
    public final List<ShoppingList> items;
    public final Context context;
    public final ShoppingListSelectedCallback callback;

    public ShoppingListAdapter(Context context, List<ShoppingList> items, ShoppingListSelectedCallback callback) {
        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    /**
     * The adapter is the click listener for every name view. The tag set in onBindViewHolder tells
     * which list was tapped, so it must stay a String.
     */
    @Override
    public void onClick(View v) {
        String shopListId = (String) v.getTag();
        callback.onShoppingListClick(v, shopListId);
    }

    @Override
    public void onBindViewHolder(@NonNull ShoppingListViewHolder holder, int position) {
        /* Get object from the list and fill data. */
        ShoppingList shoppingList = items.get(position);
        // Rows alternate by position, so 0, 2, 4 are grey and 1, 3, 5 are white. The colour is set
        // on every bind because recycled rows keep their old background.
        if (position % 2 == 0) {
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_ea));
        } else {
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        holder.name.setOnClickListener(this);
        holder.name.setTag(shoppingList.getId());
        holder.name.setText(shoppingList.getName());
        /* detach the recycled listener so it does not fire for the previous list */
        holder.checkBox.setOnCheckedChangeListener(null);
        // The checked state comes only from isChecked(). The listener attached below reports
        // changes to the callback without writing them to the ShoppingList, and it captures this
        // row's list id at bind time.
        holder.checkBox.setChecked(shoppingList.isChecked());
        holder.checkBox.setId(position);
        /* listen for checkbox changes and track the id */
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                callback.onCheckChanged(shoppingList.getId(), isChecked));
    }

    @NonNull
    @Override
    public ShoppingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View shoppingLists
                = LayoutInflater.from(context).inflate(
                R.layout.view_shopping_lists_item, parent, false);
        return new ShoppingListViewHolder(shoppingLists);
    }

    @Override
    public int getItemCount() {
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

    public static final class ShoppingListViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final TextView name;
        public final CheckBox checkBox;

        public ShoppingListViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.llMain);
            name = itemView.findViewById(R.id.tvShoppingListName);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * onShoppingListClick gets the tapped name view and the list id taken from its tag.
     * onCheckChanged gets the id captured when the row was bound, plus the new checked state.
     */
    public interface ShoppingListSelectedCallback {
        void onShoppingListClick(View view, String shopListId);

        void onCheckChanged(String shopListId, boolean isChecked);
    }
}
