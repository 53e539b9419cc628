package com.daltevan.smartshop.shopping.fragments;

import android.view.View;

import androidx.navigation.Navigation;

import com.daltevan.smartshop.shopping.R;
import com.daltevan.smartshop.shopping.view.AddCouponView;

/**
 * The add-coupon row of the finish screen: opens the coupons screen from the clicked view.
 */
public final class OpenCouponsClick implements AddCouponView.OnAddCouponClick {

    public final int kind;

    public OpenCouponsClick(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAddClick(View view) {
        Navigation.findNavController(view).navigate(R.id.couponsFragment);
    }
}
