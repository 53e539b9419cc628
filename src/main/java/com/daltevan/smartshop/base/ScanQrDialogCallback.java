package com.daltevan.smartshop.base;

import com.daltevan.smartshop.base.views.InfoDialog;

/**
 * OK on the dialog repeats the cart check on the listener's fragment with the listener's flag.
 * Cancel does nothing.
 */
public final class ScanQrDialogCallback implements InfoDialog.DialogButtonClickCallback {
    public final ScanQrFragment.ScanResultListener listener;

    @Override
    public final void dialogCancelClick() {
    }

    public ScanQrDialogCallback(ScanQrFragment.ScanResultListener scanResultListener) {
        this.listener = scanResultListener;
    }

    @Override
    public final void dialogOkClick() {
        ScanQrFragment fragment = this.listener.fragment;
        fragment.loadShoppingCart(this.listener.flag, false);
    }
}
