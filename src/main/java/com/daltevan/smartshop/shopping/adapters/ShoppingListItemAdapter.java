/*
 * Binds shopping-list rows for a RecyclerView. The items and the cart contents are held in two
 * lists that are replaced separately. Neither setter calls a notify method, so the caller must
 * refresh the adapter after either change before the rows update.
 */
package com.daltevan.smartshop.shopping.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement;
import com.daltevan.smartshop.shopping.databinding.ViewShoppingListItemBinding;
import com.daltevan.smartshop.webservices.cocos.responseModel.ShoppingListItem;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Checked shopping-list items of the shopping screen. An item whose EAN is already in the cart is
 * shown ticked.
 */
public class ShoppingListItemAdapter extends RecyclerView.Adapter<ShoppingListItemAdapter.ViewHolder> {

    public final Context context;
    public List<ShoppingListItem> items;
    public List<SmartShopShoppedElement> cartItems;

    public ShoppingListItemAdapter(Context context, List<ShoppingListItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setData(List<ShoppingListItem> items) {
        this.items = items;
    }

    public void setCartItems(List<SmartShopShoppedElement> cartItems) {
        this.cartItems = cartItems;
    }

    /**
     * Scans the whole cart once for each bound row; a null cart or a null EAN counts as not in the
     * cart. For example, EAN "123" is ticked only if some cart element's scan code equals "123"
     * exactly.
     */
    public boolean isInCart(ShoppingListItem item) {
        if (cartItems == null || item.getProductEan() == null) {
            return false;
        }
        for (SmartShopShoppedElement element : cartItems) {
            if (item.getProductEan().equals(element.getScanCode())) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewShoppingListItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShoppingListItem item = items.get(position);
        holder.binding.tvName.setText(item.getProductName());
        holder.binding.tvQuantity.setText(item.getProductQuantity());
        holder.binding.checked.setChecked(isInCart(item));
        // The checkbox only shows cart state; making it non-clickable keeps a tap from setting it
        // to something other than isInCart.
        holder.binding.checked.setClickable(false);
        // Reset on every bind because holders are reused, so no overlay state from an earlier row
        // carries over.
        holder.binding.rlProgress.setVisibility(View.GONE);
        if (item.getProductPicture() != null && !item.getProductPicture().isEmpty()) {
            Picasso.get().load(item.getProductPicture()).into(holder.binding.ivItem);
        } else {
            // Cancelling the pending load stops an earlier row's image from arriving in this
            // reused view after it has been cleared.
            Picasso.get().cancelRequest(holder.binding.ivItem);
            holder.binding.ivItem.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewShoppingListItemBinding binding;

        public ViewHolder(ViewShoppingListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
