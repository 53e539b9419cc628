/*
 * Function passed to cart operations that shows any message returned for a shopped element in the
 * shopping fragment. A null result shows nothing, and the Unit return value carries no data.
 */
package com.daltevan.smartshop.shopping.fragments;

import com.daltevan.smartshop.core.datamodel.smartShop.response.ShoppedElementMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final  class ShoppingMessageConsumer implements Function1 {
    public final ShoppingFragment fragment;

    @Override
    public final Object invoke(Object o) {
        ShoppedElementMessage message = (ShoppedElementMessage)o;
        if (message != null) {
            this.fragment.showElementMessage(message);
        }

        return Unit.INSTANCE;
    }

    public ShoppingMessageConsumer(ShoppingFragment fragment) {
        this.fragment = fragment;
    }
}
