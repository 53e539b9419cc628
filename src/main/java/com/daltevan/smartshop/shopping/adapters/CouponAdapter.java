/*
 * Binds a mixed list of coupons to rows, choosing how to draw each by its concrete type. MCoupon
 * rows show an image decoded from Base64 data, loaded from a URL or cleared, with a title of name
 * or code; ScannedCoupon rows show a discount percent and code with no image; MpcPackageElement
 * rows load an image from their content. Debuggable builds prefix the title with a source tag and
 * the promotion code. Each row carries its coupon as a tag and shares one click listener, while
 * addCoupons appends to the existing list and reports the inserted range.
 */
package com.daltevan.smartshop.shopping.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.utils.VersionConfiguration;
import com.daltevan.smartshop.core.datamodel.smartShop.Coupon;
import com.daltevan.smartshop.core.datamodel.smartShop.ScannedCoupon;
import com.daltevan.smartshop.shopping.R;
import com.daltevan.smartshop.webservices.cocos.responseModel.MCoupon;
import com.daltevan.smartshop.webservices.mpc.MpcPackageElement;
import com.squareup.picasso.Picasso;

import java.util.List;

import clicklisteners.CouponClickListener;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {
    public final ItemClickCallback callback;
    /**
     * One click listener instance is shared by every row.
     */
    public final CouponClickListener clickListener = new CouponClickListener(0, this);
    public List<Coupon> coupons;

    public CouponAdapter(List<Coupon> couponList, ItemClickCallback callback) {
        this.coupons = couponList;
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        Coupon coupon = coupons.get(position);
        // Coupons of any other type skip every branch and keep whatever the recycled holder showed
        // before.
        if (coupon instanceof MCoupon) {
            MCoupon mCoupon = (MCoupon) coupon;
            // Inline Base64 image data takes priority over an image URL.
            if (mCoupon.getImage() != null && !mCoupon.getImage().isEmpty()) {
                byte[] decodedString = Base64.decode(mCoupon.getImage(), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                // The view's maximum height is capped at the decoded bitmap's height.
                holder.imageView.setMaxHeight(bitmap.getHeight());
                holder.imageView.setImageBitmap(bitmap);
            } else if (mCoupon.getImageUrl() != null && !mCoupon.getImageUrl().isEmpty()) {
                Picasso.get().load(mCoupon.getImageUrl()).into(holder.imageView);
            } else {
                // Cancelling a pending Picasso load keeps an earlier request from filling this
                // recycled view after it is cleared.
                Picasso.get().cancelRequest(holder.imageView);
                holder.imageView.setImageDrawable(null);
            }
            // Debuggable builds show the promotion code with a source tag instead of the name.
            if (VersionConfiguration.isDebuggable()) {
                holder.titleText.setText(String.format("[CDE] %s", mCoupon.getPromotionCode()));
            } else {
                // The promotion name is used when present, otherwise the code.
                if (mCoupon.getPromotionName() != null) {
                    holder.titleText.setText(mCoupon.getPromotionName());
                } else {
                    holder.titleText.setText(mCoupon.getPromotionCode());
                }
            }
            holder.imageView.setVisibility(View.VISIBLE);
            holder.discountText.setVisibility(View.GONE);
        } else if (coupon instanceof ScannedCoupon) {
            // The stored bonus percent is divided by 100 before being shown.
            holder.discountText.setText(String.format("-%s%%", coupon.getItemBonusPercent() / 100));
            holder.titleText.setText(coupon.getPromotionCode());
            holder.imageView.setVisibility(View.GONE);
            holder.discountText.setVisibility(View.VISIBLE);
        } else if (coupon instanceof MpcPackageElement) {
            MpcPackageElement packageElement = (MpcPackageElement) coupon;
            // Without content the image is cleared and any pending load cancelled, as for MCoupon.
            if (packageElement.getContent() != null) {
                Picasso.get().load(packageElement.getContent().getImageUrl()).into(holder.imageView);
            } else {
                Picasso.get().cancelRequest(holder.imageView);
                holder.imageView.setImageDrawable(null);
            }
            if (VersionConfiguration.isDebuggable()) {
                holder.titleText.setText(String.format("[MPC] %s", packageElement.getRedeemPromotionCode()));
            } else {
                holder.titleText.setText(coupon.getPromotionName());
            }
            holder.imageView.setVisibility(View.VISIBLE);
            holder.discountText.setVisibility(View.GONE);
        }
        // The untyped tag holds the coupon for the shared click listener.
        holder.itemView.setTag(coupon);
        holder.itemView.setOnClickListener(clickListener);
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_coupon_item, parent, false);
        return new CouponViewHolder(view);
    }

    public List<Coupon> getData() {
        return coupons;
    }

    public Coupon getItem(int pos) {
        return getData().get(pos);
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters there is no null check, so the list must be set before the
        // RecyclerView queries the count.
        return coupons.size();
    }

    /**
     * Swaps the reference without any notify call, so the caller must refresh the list.
     */
    public void setData(List<Coupon> couponList) {
        this.coupons = couponList;
    }

    /**
     * Appends the given coupons to the shown list and redraws it.
     */
    public void addCoupons(List<? extends Coupon> couponList) {
        // The start index is taken before appending, e.g. 4 existing coupons plus 3 new ones
        // report an insert at positions 4 to 6; the held list must accept addAll.
        int start = coupons.size();
        coupons.addAll(couponList);
        notifyItemRangeInserted(start, couponList.size());
    }

    public interface ItemClickCallback {
        void onItemClick(Coupon coupon);
    }

    public static final class CouponViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;
        public final TextView titleText;
        public final TextView discountText;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivCoupon);
            titleText = itemView.findViewById(R.id.tvCoupon);
            ImageView addCoupon = itemView.findViewById(R.id.ivAddCoupon);
            discountText = itemView.findViewById(R.id.tvDiscount);
        }

    }
}
