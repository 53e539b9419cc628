/*
 * Handles the service's answer when a coupon is checked before being added. A session that reports
 * an error shows the coupon_invalid dialog. Valid coupon info gives the coupon its promotion type.
 * The coupon is then attached to the fragment's shoppedElement if there is one, or added as a
 * coupon or cart item. Each outcome hides the progress bar, except an unauthorized response, which
 * forces a logout.
 */
package com.daltevan.smartshop.shopping.fragments;

import android.view.View;

import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.core.datamodel.smartShop.Coupon;
import com.daltevan.smartshop.core.datamodel.smartShop.response.PromotionType;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement;
import com.daltevan.smartshop.shopping.R;
import com.daltevan.smartshop.webservices.OnServiceResultListener;

import timber.log.Timber;

public final class CouponValidationListener implements OnServiceResultListener {
    public final BaseCouponsFragment fragment;
    public final Coupon coupon;

    public CouponValidationListener(BaseCouponsFragment fragment, Coupon coupon) {
        this.fragment = fragment;
        this.coupon = coupon;
    }

    @Override
    public final void onSuccess(Object smartShopResult) {
        SmartShopSession smartShopSession = (SmartShopSession) smartShopResult;
        fragment.progressBar.setVisibility(View.GONE);
        // The dialog is skipped when the fragment has no context, and the progress bar is hidden
        // either way.
        if (smartShopSession.getIsError()) {
            if (fragment.getContext() != null) {
                fragment.showInfoDialog(R.string.coupon_invalid);
            }
        } else if (smartShopSession.getCouponInfo() != null) {
            PromotionType promotionType = smartShopSession.getCouponInfo().getPromotionType();
            if (promotionType == null) {
                // A missing promotion type falls back to POSITION, so the coupon never keeps a
                // null type from this path.
                promotionType = PromotionType.POSITION;
            }
            // This changes the Coupon object that was passed to the constructor, not a copy made
            // here.
            coupon.setPromotionType(promotionType);
            SmartShopShoppedElement shoppedItem = fragment.shoppedElement;
            // Whether a shoppedElement is set decides if the coupon is attached to that item or
            // added on its own.
            if (shoppedItem != null) {
                BaseCouponsFragment.addCouponToElement(fragment, shoppedItem, coupon);
            } else {
                fragment.addCouponOrCartItem(coupon);
            }

        }
    }

    @Override
    public final void onUnauthorized(String errorMessage) {
        SessionExpiry.forceLogout();
    }

    @Override
    public final void onError(Throwable error) {
        // Failures are only logged, and the user sees no message on this path.
        fragment.progressBar.setVisibility(View.GONE);
        Timber.e(error);
    }
}
