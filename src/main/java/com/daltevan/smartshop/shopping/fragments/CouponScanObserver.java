/*
 * Reacts to a scanned code that is delivered as an Event and decides how the coupon should be
 * added. A code that starts with a digit is rejected as an invalid coupon. Any other code is
 * checked with Utils.hackCoupon. If that returns true, the code is added directly as a scanned
 * coupon; otherwise the service is asked for the coupon's details. In that last case the progress
 * bar stays visible until ScannedCouponSessionListener hides it.
 */
package com.daltevan.smartshop.shopping.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.utils.BarcodeUtils;
import com.daltevan.smartshop.base.utils.Utils;
import com.daltevan.smartshop.core.datamodel.SmartShopScannedCode;
import com.daltevan.smartshop.shopping.Event;
import com.daltevan.smartshop.shopping.R;
import com.daltevan.smartshop.webservices.smartShop.SmartShopServiceImpl;

public final class CouponScanObserver implements Observer<Event<String>> {
    public final CouponsFragment fragment;

    public CouponScanObserver(CouponsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Event<String> qrCodeEvent) {
        // Nothing happens unless getContentIfNotHandled returns a code, so an event that yields
        // null is ignored.
        String qrCode = qrCodeEvent.getContentIfNotHandled();
        if (qrCode != null) {
            fragment.progressBar.setVisibility(View.VISIBLE);
            SmartShopServiceImpl smartShopService = BaseComponentManager.getInstance().getSmartShopComponent().getSmartShopService();
            int barcodeFormatInt = BarcodeUtils.getBarcodeDefaultFormat();
            // The scanned code is built before the branches because both the direct add and the
            // server lookup need it.
            SmartShopScannedCode scannedCode = new SmartShopScannedCode(qrCode, barcodeFormatInt);
            // Codes that start with a digit never reach the service and go straight to the
            // coupon_invalid dialog.
            if (!Character.isDigit(qrCode.charAt(0))) {
                if (Utils.hackCoupon(qrCode)) {
                    // No request is made on this path, so the progress bar is hidden right away.
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.addScannedCoupon(qrCode, scannedCode);
                } else {
                    smartShopService.getCouponInfo(qrCode, new ScannedCouponSessionListener(fragment, qrCode, scannedCode));
                }
            } else {
                fragment.progressBar.setVisibility(View.GONE);
                fragment.showInfoDialog(R.string.coupon_invalid);
            }
        }
    }
}
