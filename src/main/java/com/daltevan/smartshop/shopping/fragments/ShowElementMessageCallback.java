/*
 * Shows a shopped element message delivered to a cart callback, reaching the shopping fragment
 * through the service result listener it holds. A null result is ignored and Unit is returned.
 */
package com.daltevan.smartshop.shopping.fragments;

import com.daltevan.smartshop.core.datamodel.smartShop.response.ShoppedElementMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final  class ShowElementMessageCallback implements Function1 {
    public final ShoppingFragment.ServiceResultListener callback;

    @Override
    public final Object invoke(Object o) {
        ShoppedElementMessage message = (ShoppedElementMessage)o;
        if (message != null) {
            this.callback.fragment.showElementMessage(message);
        }

        return Unit.INSTANCE;
    }

    public ShowElementMessageCallback(ShoppingFragment.ServiceResultListener callback) {
        this.callback = callback;
    }
}
