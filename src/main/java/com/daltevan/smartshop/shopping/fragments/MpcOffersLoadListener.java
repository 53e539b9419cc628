/*
 * Handles the response to a digital offers request. On success it pulls the element descriptors
 * out of the basic response and asks for each offer's details. Those details go through a
 * CouponListCallback, which stores them and runs the completion action. An unauthorized response
 * shows the fragment's banner and clears couponList. In both that case and an error, the
 * completion action still runs.
 */
package com.daltevan.smartshop.shopping.fragments;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.mpc.MpcCampaignService;
import com.daltevan.smartshop.webservices.mpc.MpcDigitalOffersBasicResponse;
import com.daltevan.smartshop.webservices.mpc.MpcPackageElementDescriptor;


import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class MpcOffersLoadListener implements OnServiceResultListener {

    public final BaseCouponsFragment fragment;
    public final Runnable onComplete;
    public final MpcCampaignService service;

    public MpcOffersLoadListener(BaseCouponsFragment fragment, Runnable onComplete, MpcCampaignService service) {
        this.fragment = fragment;
        this.onComplete = onComplete;
        this.service = service;
    }

    @Override
    public final void onSuccess(Object smartShopResult) {
        List<MpcPackageElementDescriptor> descriptors = MpcCampaignServiceUtilsKt.descriptorsFromBasicResponse(
            (MpcDigitalOffersBasicResponse) smartShopResult);
        // Fragment.getViewLifecycleOwner throws IllegalStateException when the fragment has no
        // view, so this response must arrive while the view exists.
        LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
        CouponListCallback couponListCallback = new CouponListCallback(this, onComplete);
        // The details request is tied to the view lifecycle, and onComplete runs only when the
        // callback receives the detail list.
        MpcCampaignServiceUtilsKt.digitalOfferDetails(lifecycleOwner, service, descriptors, couponListCallback);
    }

    @Override
    public final void onUnauthorized(@Nullable String errorMessage) {
        // Here an unauthorized response does not force a logout; the banner is shown and the list
        // is emptied instead.
        fragment.bannerLayout.setVisibility(View.VISIBLE);
        fragment.couponList = new ArrayList<>();
        onComplete.run();
    }

    @Override
    public final void onError(Throwable error) {
        Timber.e(error);
        // couponList keeps its previous value, but the completion action still runs so the caller
        // can finish.
        onComplete.run();
    }
}
