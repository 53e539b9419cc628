/*
 * Forwards a basket coupon's remove click to the adapter's remove callback with the coupon's
 * promotion code and row holder.
 */
package clicklisteners;

import android.view.View;

import com.daltevan.smartshop.core.datamodel.smartShop.response.SSCoupon;
import com.daltevan.smartshop.shopping.adapters.ShoppingCouponsAdapter;

/**
 * The remove icon of a basket coupon row on the finish screen.
 */
public final class ShoppingCouponRemoveListener implements View.OnClickListener {

    public final ShoppingCouponsAdapter adapter;
    /**
     * Captured when the listener is made, so the click reports this coupon even if the adapter's
     * data changes later.
     */
    public final SSCoupon coupon;
    public final ShoppingCouponsAdapter.ShoppingCouponsViewHolder holder;

    public ShoppingCouponRemoveListener(ShoppingCouponsAdapter adapter, SSCoupon coupon,
                                        ShoppingCouponsAdapter.ShoppingCouponsViewHolder holder) {
        this.adapter = adapter;
        this.coupon = coupon;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.removeCallback.onRemoveAction(coupon.getPromotionCode(), holder);
    }
}
