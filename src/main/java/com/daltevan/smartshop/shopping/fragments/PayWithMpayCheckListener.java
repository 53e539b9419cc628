/*
 * Saves the pay-with-Mpay setting whenever its switch is toggled, through the fragment's settings
 * component.
 */
package com.daltevan.smartshop.shopping.fragments;

import android.widget.CompoundButton;

public final class PayWithMpayCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ShoppingFinishFragment fragment;

    public PayWithMpayCheckListener(ShoppingFinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The new checked state is saved right away on every change, with no confirmation step.
        fragment.settingsComponent.setPayWithMpay(isChecked);
    }

}
