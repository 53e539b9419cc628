/*
 * Relays a shopped element message from a cart callback to the shopping fragment for display. It
 * skips null results and returns Unit, as the Kotlin function type requires.
 */
package com.daltevan.smartshop.shopping.fragments;

import com.daltevan.smartshop.core.datamodel.smartShop.response.ShoppedElementMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final  class ShoppingMessageRelay implements Function1 {
    public final ShoppingFragment fragment;

    @Override
    public final Object invoke(Object o) {
        ShoppedElementMessage message = (ShoppedElementMessage)o;
        if (message != null) {
            this.fragment.showElementMessage(message);
        }

        return Unit.INSTANCE;
    }

    public ShoppingMessageRelay(ShoppingFragment fragment) {
        this.fragment = fragment;
    }
}
