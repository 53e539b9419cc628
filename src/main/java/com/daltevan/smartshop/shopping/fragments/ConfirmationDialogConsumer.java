/*
 * Handles a customer confirmation request found in a session response. It first caches the
 * request, together with the session's error message, under the fragment's current scanned code.
 * It then opens a quantity confirmation dialog that receives three things: the option stored
 * earlier for that code in the fragment's cache, a click listener that adds an option to the cart,
 * and a dismiss listener that clears the scanned code.
 */
package com.daltevan.smartshop.shopping.fragments;

import androidx.core.util.Consumer;

import com.daltevan.smartshop.base.components.SmartShopSessionComponent;
import com.daltevan.smartshop.core.datamodel.smartShop.response.BaseResponse;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopCustomerConfirmationRequest;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession;
import com.daltevan.smartshop.shopping.fragments.ShoppingFragment.SessionObserver;
import com.daltevan.smartshop.shopping.view.QuantityConfirmationDialog;

public final  class ConfirmationDialogConsumer implements Consumer {
    public final ShoppingFragment.SessionObserver owner;
    public final SmartShopSession session;

    @Override
    public final void accept(Object o) {
        SmartShopCustomerConfirmationRequest request = (SmartShopCustomerConfirmationRequest)o;
        SessionObserver observer = this.owner;
        ShoppingFragment fragment = observer.fragment;
        SmartShopSessionComponent sessionComponent = fragment.sessionComponent;
        String scannedCode = fragment.scannedCode;
        // The session is read as a BaseResponse only for its error. That error's message serves
        // both as the cached text and as the dialog description.
        BaseResponse response = this.session;
        sessionComponent.cacheQuantityConfirmationOptions(scannedCode, new SmartShopSessionComponent.CachedCustomerConfirmationRequest(response.getError().getMessage(), request));
        QuantityConfirmationDialog dialog = new QuantityConfirmationDialog(fragment.requireContext(), request, (String)fragment.cache.get(fragment.scannedCode), new QuantityConfirmationClickListener(observer, request));
        dialog.setTitle(request.getShoppedItemDescription());
        dialog.setDescription(response.getError().getMessage());
        dialog.setOnDismissListener(new DialogDismissClearListener(observer));
        dialog.show();
    }

    public ConfirmationDialogConsumer(ShoppingFragment.SessionObserver owner, SmartShopSession session) {
        this.owner = owner;
        this.session = session;
    }
}
