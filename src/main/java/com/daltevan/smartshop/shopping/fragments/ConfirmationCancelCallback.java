/*
 * Receives the result of adding a scanned code's cancel option to the cart. When a message comes
 * back, it shows the message through the shopping fragment, which it reaches via the click
 * listener and its session observer.
 */
package com.daltevan.smartshop.shopping.fragments;

import com.daltevan.smartshop.core.datamodel.smartShop.response.ShoppedElementMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final  class ConfirmationCancelCallback implements Function1 {
    public final QuantityConfirmationClickListener owner;

    @Override
    public final Object invoke(Object o) {
        ShoppedElementMessage message = (ShoppedElementMessage)o;
        if (message != null) {
            ShoppingFragment fragment = this.owner.owner.fragment;
            fragment.showElementMessage(message);
        }

        // Unit is returned only because Function1 needs a result, and it carries no data.
        return Unit.INSTANCE;
    }

    public ConfirmationCancelCallback(QuantityConfirmationClickListener owner) {
        this.owner = owner;
    }
}
