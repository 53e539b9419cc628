/*
 * Handles the service's answer for a scanned coupon code. A session that reports an error shows
 * the coupon_invalid dialog. Valid coupon info records the scanned promotion code and publishes
 * the info to the scanned coupons view model. If the fragment has a shoppedElement, the code is
 * then added to that item through the cart view model. Otherwise the coupon info is added as a
 * coupon or cart item.
 */
package com.daltevan.smartshop.shopping.fragments;

import android.view.View;

import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.base.viewModel.CartItemViewModel;
import com.daltevan.smartshop.core.datamodel.SmartShopScannedCode;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement;
import com.daltevan.smartshop.shopping.R;
import com.daltevan.smartshop.webservices.OnServiceResultListener;

import timber.log.Timber;

public final class ScannedCouponSessionListener implements OnServiceResultListener {
    public final BaseCouponsFragment fragment;
    public final String promotionCode;
    public final SmartShopScannedCode scannedCode;

    /**
     * The constructor takes a CouponsFragment but stores it as the base fragment type, which is
     * all the callbacks use.
     */
    public ScannedCouponSessionListener(CouponsFragment fragment, String promotionCode,
                                 SmartShopScannedCode scannedCode) {
        this.fragment = fragment;
        this.promotionCode = promotionCode;
        this.scannedCode = scannedCode;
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
            // The scanned code is written onto the coupon info before the info is published, so
            // observers see it.
            smartShopSession.getCouponInfo().setScannedPromotionCode(promotionCode);
            fragment.scannedCouponsViewModel.setScannedCoupon(smartShopSession.getCouponInfo());
            SmartShopShoppedElement shoppedItem = fragment.shoppedElement;
            if (shoppedItem != null) {
                // The progress bar is shown again because addCoupon starts a second asynchronous
                // step, which addCartObserver completes.
                fragment.progressBar.setVisibility(View.VISIBLE);
                CartItemViewModel viewModel = fragment.cartItemViewModel;
                if (viewModel != null) {
                    // The addCoupon result is observed with the view lifecycle, and the fragment's
                    // addCartObserver handles it.
                    viewModel.addCoupon(shoppedItem, scannedCode)
                            .observe(fragment.getViewLifecycleOwner(), fragment.addCartObserver);
                }
            } else {
                // With no shoppedElement, the coupon info goes to the same add path that
                // CouponValidationListener uses.
                fragment.addCouponOrCartItem(smartShopSession.getCouponInfo());
            }
        }
    }

    @Override
    public final void onUnauthorized(String errorMessage) {
        SessionExpiry.forceLogout();
    }

    @Override
    public final void onError(Throwable error) {
        // Failures are only logged after the progress bar is hidden, and the user sees no message.
        fragment.progressBar.setVisibility(View.GONE);
        Timber.e(error);
    }

}
