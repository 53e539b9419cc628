/*
 * Kotlin callback that receives the loaded offer detail list, stores it as the fragment's
 * positionCouponList, and then runs the completion action.
 */
package com.daltevan.smartshop.shopping.fragments;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CouponListCallback implements Function1 {
    public final MpcOffersLoadListener owner;
    public final Runnable onDone;

    public CouponListCallback(MpcOffersLoadListener owner, Runnable onDone) {
        this.owner = owner;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object descriptorDetails) {
        // Unchecked cast to a raw List, so an argument that is not a List throws
        // ClassCastException before onDone runs.
        owner.fragment.positionCouponList = (List) descriptorDetails;
        onDone.run();
        // Function1 requires a return value, so Unit stands in for the value of a Kotlin lambda
        // that returns nothing.
        return Unit.INSTANCE;
    }
}
