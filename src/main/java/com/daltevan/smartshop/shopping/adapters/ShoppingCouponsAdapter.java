/*
 * Lists coupon codes, each with a remove icon, for a removable coupons view. Each bind gives the
 * icon a new listener holding the adapter, the coupon and the holder, while removeItem drops the
 * row at the holder's current binding position and notifies the RecyclerView. Rows are inflated
 * with the context given at construction instead of the parent's context, and the callback passed
 * in is kept for the remove listener to use.
 */
package com.daltevan.smartshop.shopping.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.core.datamodel.smartShop.response.SSCoupon;
import com.daltevan.smartshop.shopping.R;

import java.util.List;

import clicklisteners.ShoppingCouponRemoveListener;

public class ShoppingCouponsAdapter extends RecyclerView.Adapter<ShoppingCouponsAdapter.ShoppingCouponsViewHolder> {
    public final RemoveCallback removeCallback;
    public final Context context;
    public List<SSCoupon> coupons;

    public ShoppingCouponsAdapter(Context context, List<SSCoupon> couponList, RemoveCallback removeCallback) {
        this.context = context;
        this.coupons = couponList;
        this.removeCallback = removeCallback;
    }

    /**
     * Reads the holder's current binding position, removes that coupon and notifies; the list must
     * be modifiable.
     */
    public SSCoupon removeItem(RecyclerView.ViewHolder holder) {
        SSCoupon removedItem = coupons.get(holder.getBindingAdapterPosition());
        coupons.remove(holder.getBindingAdapterPosition());
        notifyItemRemoved(holder.getBindingAdapterPosition());
        return removedItem;
    }

    @Override
    public void onBindViewHolder(@NonNull ShoppingCouponsViewHolder holder, int position) {
        SSCoupon coupon = coupons.get(position);
        holder.codeText.setText(coupon.getPromotionCode());

        // The listener gets both the coupon bound here and the holder, so it has the code and the
        // current row position.
        holder.removeIcon.setOnClickListener(new ShoppingCouponRemoveListener(ShoppingCouponsAdapter.this, coupon, holder));
    }

    @NonNull
    @Override
    public ShoppingCouponsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context, so row theming follows that context rather than the
        // parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.view_coupons_delete, parent, false);
        return new ShoppingCouponsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return coupons != null ? coupons.size() : 0;
    }

    /**
     * Only swaps the reference; the caller must refresh the list.
     */
    public void setData(List<SSCoupon> couponList) {
        this.coupons = couponList;
    }

    public interface RemoveCallback {
        /**
         * The removal request carries the coupon code and the holder for later removal of the row.
         */
        void onRemoveAction(String code, RecyclerView.ViewHolder holder);
    }

    public final class ShoppingCouponsViewHolder extends RecyclerView.ViewHolder {
        public final TextView codeText;
        public final ImageView removeIcon;

        public ShoppingCouponsViewHolder(@NonNull View itemView) {
            super(itemView);
            codeText = itemView.findViewById(R.id.tvCoupon);
            removeIcon = itemView.findViewById(R.id.ivRemove);
        }
    }
}
