/*
 * Called when the user taps retry after a failed coupon removal. It shows the progress bar again
 * and sends the same removal request as before. Each retry gets a new CouponRemoveResultListener,
 * so a retry that fails again offers another retry.
 */
package com.daltevan.smartshop.shopping.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.webservices.smartShop.SmartShopServiceImpl;

public final class CouponRemoveRetryListener implements ResponseUtils.OnRetryClickCallback {

    public final CouponRemoveResultListener parent;
    public final String couponId;
    public final RecyclerView.ViewHolder holder;

    public CouponRemoveRetryListener(CouponRemoveResultListener parent, String couponId, RecyclerView.ViewHolder holder) {
        this.parent = parent;
        this.couponId = couponId;
        this.holder = holder;
    }

    @Override
    public final void onRetryClick() {
        // The fragment is reached through the parent listener, which holds it.
        parent.fragment.progressBar.setVisibility(View.VISIBLE);
        SmartShopServiceImpl shopService = BaseComponentManager.getInstance().getSmartShopComponent().getSmartShopService();
        // The new result listener is built from the parent's fragment together with this
        // listener's own coupon id and holder.
        shopService.removeCouponFromItem(couponId, new CouponRemoveResultListener(parent.fragment, couponId, holder));
    }

}
