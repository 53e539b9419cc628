/*
 * Receives the coupon list from the service and keeps only the coupons that are visible right now.
 * The result replaces the fragment's couponList, and then the completion action runs. A null data
 * payload clears the list. A service error leaves the list unchanged but still runs the completion
 * action. An unauthorized response only forces a logout.
 */
package com.daltevan.smartshop.shopping.fragments;

import android.annotation.SuppressLint;

import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.core.datamodel.smartShop.Coupon;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.cocos.responseModel.GenericListResponse;
import com.daltevan.smartshop.webservices.cocos.responseModel.MCoupon;


import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public final class CouponListLoadListener implements OnServiceResultListener {
    public final BaseCouponsFragment fragment;
    public final Runnable onComplete;

    public CouponListLoadListener(BaseCouponsFragment fragment, Runnable onComplete) {
        this.fragment = fragment;
        this.onComplete = onComplete;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onSuccess(Object smartShopResult) {
        GenericListResponse<MCoupon> resultList = (GenericListResponse<MCoupon>) smartShopResult;
        if (resultList.getData() != null) {
            // The pattern requires milliseconds, so a timestamp without the .SSS part throws
            // ParseException. Timestamps are read in the device's default time zone.
            DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
            List<MCoupon> resultData = resultList.getData();
            List<Coupon> couponList = new ArrayList<>();
            Date currentTime = new Date();
            // Each coupon is checked on its own, so one coupon with dates that cannot be parsed is
            // logged and left out while the rest are still checked.
            for (MCoupon mCoupon : resultData) {
                try {
                    Date startTime = dateFormatter.parse(mCoupon.getVisibleFrom());
                    Date endTime = dateFormatter.parse(mCoupon.getVisibleTo());
                    // Both bounds are strict, so a coupon whose visibility starts exactly now is
                    // left out.
                    if (startTime != null && startTime.before(currentTime) &&
                            endTime != null && endTime.after(currentTime)) {
                        couponList.add(mCoupon);
                    }
                } catch (ParseException e) {
                    Timber.e(e);
                }
            }
            fragment.couponList = couponList;
        } else {
            // Replaces any earlier list with an empty one, so the fragment does not keep coupons
            // from an earlier load.
            fragment.couponList = new ArrayList<>();
        }
        // Runs on both the data path and the null path so the caller can continue.
        onComplete.run();
    }

    @Override
    public final void onUnauthorized(String errorMessage) {
        // Unlike the two other callbacks, this one does not run onComplete.
        SessionExpiry.forceLogout();
    }

    @Override
    public final void onError(Throwable error) {
        Timber.e(error);
        // couponList keeps its previous value, but the completion action still runs.
        onComplete.run();
    }

}
