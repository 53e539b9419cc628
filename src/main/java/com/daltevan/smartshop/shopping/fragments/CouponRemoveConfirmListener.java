/*
 * Runs when the user confirms removing a coupon. It shows the progress bar and asks the SmartShop
 * service to remove the coupon by its id. The fragment, the coupon id and the list row holder are
 * passed to a CouponRemoveResultListener, which hides the bar and updates the list after the
 * response.
 */
package com.daltevan.smartshop.shopping.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.views.RemoveSheetDialog;
import com.daltevan.smartshop.webservices.smartShop.SmartShopServiceImpl;

public final class CouponRemoveConfirmListener implements RemoveSheetDialog.OnConfirmCallback {

    public final ShoppingFinishFragment fragment;
    public final String couponId;
    public final RecyclerView.ViewHolder holder;

    public CouponRemoveConfirmListener(ShoppingFinishFragment fragment, String couponId, RecyclerView.ViewHolder holder) {
        this.fragment = fragment;
        this.couponId = couponId;
        this.holder = holder;
    }

    @Override
    public final void onConfirm() {
        // The bar stays visible until the result listener hides it, on success and on error alike.
        fragment.progressBar.setVisibility(View.VISIBLE);
        SmartShopServiceImpl shopService = BaseComponentManager.getInstance().getSmartShopComponent().getSmartShopService();
        // The holder travels with the request so that the matching row can be removed once the
        // server confirms.
        shopService.removeCouponFromItem(couponId, new CouponRemoveResultListener(fragment, couponId, holder));
    }

}
