/*
 * Shows the coupons attached in a dialog, each with its discount percent, code and a remove icon.
 * Every bind gives the icon a new listener holding this adapter and the holder. Removal and lookup
 * use the holder's current binding position, so they follow rows that have moved since binding.
 * The callback passed in is kept for the remove listener to use.
 */
package com.daltevan.smartshop.shopping.adapters;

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

import clicklisteners.DialogRemoveClickListener;

public class DialogCouponAdapter extends RecyclerView.Adapter<DialogCouponAdapter.DialogCouponViewHolder> {
    public final OnItemRemoveClick removeCallback;
    public List<SSCoupon> coupons;

    public DialogCouponAdapter(List<SSCoupon> coupons, OnItemRemoveClick callback) {
        this.coupons = coupons;
        this.removeCallback = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull DialogCouponViewHolder holder, int position) {
        SSCoupon coupon = coupons.get(position);
        // The stored bonus percent is divided by 100 before being shown.
        holder.discountValueText.setText(String.format("-%s%%", coupon.getItemBonusPercent() / 100));
        String promotionCode = coupon.getPromotionCode();
        holder.titleText.setText(promotionCode);
        // A new listener is made on every bind so it always refers to the holder now showing this
        // row.
        holder.removeIcon.setOnClickListener(new DialogRemoveClickListener(DialogCouponAdapter.this, holder));
    }

    @NonNull
    @Override
    public DialogCouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_dialog_coupon_item, parent, false);
        return new DialogCouponViewHolder(view);
    }

    /**
     * Returns null only when no list is set; otherwise the holder must still be bound to a valid
     * position.
     */
    public SSCoupon getItemAtPosition(RecyclerView.ViewHolder holder) {
        SSCoupon coupon = null;
        if (coupons != null) {
            coupon = coupons.get(holder.getBindingAdapterPosition());
        }
        return coupon;
    }

    /**
     * Removes the coupon at the holder's position, notifies so the row animates out, and returns
     * the removed coupon; the list must be modifiable.
     */
    public SSCoupon removeItem(RecyclerView.ViewHolder holder) {
        SSCoupon removedItem = coupons.get(holder.getBindingAdapterPosition());
        coupons.remove(holder.getBindingAdapterPosition());
        notifyItemRemoved(holder.getBindingAdapterPosition());
        return removedItem;
    }

    @Override
    public int getItemCount() {
        return coupons != null ? coupons.size() : 0;
    }

    /**
     * Only swaps the reference; the caller must refresh the list.
     */
    public void setCoupons(List<SSCoupon> couponList) {
        this.coupons = couponList;
    }

    /**
     * Removal is reported with the holder so the receiver can look up or remove its row.
     */
    public interface OnItemRemoveClick {
        void onRemoveClick(RecyclerView.ViewHolder holder);
    }

    public final class DialogCouponViewHolder extends RecyclerView.ViewHolder {
        public final TextView discountValueText;
        public final TextView titleText;
        public final ImageView removeIcon;

        public DialogCouponViewHolder(@NonNull View itemView) {
            super(itemView);
            discountValueText = itemView.findViewById(R.id.tvDiscountValue);
            titleText = itemView.findViewById(R.id.tvDiscountTitle);
            removeIcon = itemView.findViewById(R.id.ivRemove);
        }
    }
}
