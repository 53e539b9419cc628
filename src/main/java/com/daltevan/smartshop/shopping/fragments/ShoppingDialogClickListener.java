/*
 * Button handlers for the dialog shown when finishing shopping. Both Yes and No open the QR scan
 * destination and log the finish-shopping event. They differ only in the ADDITIONAL_ITEMS_KEY
 * value they pass and in the flag they log, while Cancel does nothing.
 */
package com.daltevan.smartshop.shopping.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.daltevan.smartshop.base.views.SimpleDialog;
import com.daltevan.smartshop.shopping.R;

public final class ShoppingDialogClickListener implements SimpleDialog.DialogButtonClickCallback {
    public final ShoppingFinishFragment fragment;
    public final View view;

    public ShoppingDialogClickListener(ShoppingFinishFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void dialogCancelClick() {
        // Nothing to do here
    }

    @Override
    public final void dialogNoClick() {
        Bundle bundle = new Bundle();
        // No passes 1 for ADDITIONAL_ITEMS_KEY and logs the event with false.
        bundle.putInt("ADDITIONAL_ITEMS_KEY", 1);
        Navigation.findNavController(view).navigate(R.id.action_open_qr_scan, bundle);
        ShoppingFinishFragment.logFinishShoppingEvent(fragment, false);
    }

    @Override
    public final void dialogYesClick() {
        Bundle bundle = new Bundle();
        // Yes passes 0 for ADDITIONAL_ITEMS_KEY and logs the event with true, and the destination
        // is the same as for No.
        bundle.putInt("ADDITIONAL_ITEMS_KEY", 0);
        Navigation.findNavController(view).navigate(R.id.action_open_qr_scan, bundle);
        ShoppingFinishFragment.logFinishShoppingEvent(fragment, true);
    }

}
