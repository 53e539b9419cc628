/*
 * Reacts to the buttons of the quantity confirmation dialog. Each button shows loading and adds
 * the scanned code to the cart with an option, and any returned message is reported through a
 * callback.
 */
package com.daltevan.smartshop.shopping.fragments;

import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopCustomerConfirmationRequest;
import com.daltevan.smartshop.shopping.fragments.ShoppingFragment.SessionObserver;
import com.daltevan.smartshop.shopping.view.QuantityConfirmationDialog;

public final  class QuantityConfirmationClickListener implements QuantityConfirmationDialog.OnClickListener {
    public final ShoppingFragment.SessionObserver owner;
    public final SmartShopCustomerConfirmationRequest request;

    @Override
    public final void onCancel(String option) {
        SessionObserver observer = this.owner;
        observer.fragment.setLoading(true);
        observer = this.owner;
        // The option argument is not used here: the cancel option always comes from the
        // confirmation request that opened the dialog.
        observer.fragment.cartItemViewModel.addCartItems(observer.fragment.scannedCode, this.request.getCancelOption(), new ConfirmationCancelCallback(this));
    }

    @Override
    public final void onConfirm(SmartShopCustomerConfirmationRequest.ConfirmationOption option) {
        SessionObserver observer = this.owner;
        observer.fragment.setLoading(true);
        observer = this.owner;
        // The option is stored under the scanned code before the cart call. A later dialog for the
        // same code is then built with this option.
        observer.fragment.cache.put(observer.fragment.scannedCode, option.getOption());
        observer.fragment.cartItemViewModel.addCartItems(observer.fragment.scannedCode, option.getOption(), new ConfirmationConfirmCallback(this));
    }

    public QuantityConfirmationClickListener(ShoppingFragment.SessionObserver owner, SmartShopCustomerConfirmationRequest request) {
        this.owner = owner;
        this.request = request;
    }
}
