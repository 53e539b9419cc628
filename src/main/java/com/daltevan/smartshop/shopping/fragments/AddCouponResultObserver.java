package com.daltevan.smartshop.shopping.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import com.daltevan.smartshop.base.views.InfoDialog;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession;
import com.daltevan.smartshop.webservices.smartShop.SmartShopErrorHandler;

/**
 * Result of attaching a coupon to a cart element on the shopping screen: ends the progress, closes
 * the coupon dialog, and shows the error or the new total.
 */
public final class AddCouponResultObserver implements Observer<SmartShopSession> {
    public final ShoppingFragment fragment;
    public final int kind;

    public AddCouponResultObserver(ShoppingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(SmartShopSession session) {
        fragment.progressBar.setVisibility(View.GONE);
        if (fragment.addCouponDialog != null && fragment.addCouponDialog.isShowing()) {
            fragment.addCouponDialog.dismiss();
        }
        if (session == null) {
            return;
        }
        if (session.getIsError()) {
            if (fragment.getContext() != null) {
                InfoDialog dialog = new InfoDialog(fragment.getContext());
                dialog.setDialogText(SmartShopErrorHandler.getErrorText(fragment.getContext(), session.getError()));
                dialog.show();
            }
        } else {
            fragment.updateTotal(session);
        }
    }
}
