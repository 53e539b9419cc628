/*
 * Coupons screen for the shopping flow, built on the base fragment. It supplies the
 * fragment_coupons layout and routes its scan button to the activity-scoped ShoppingViewModel in
 * coupon mode. It handles scan results with CouponScanObserver once the view exists. The model is
 * fetched in onAttach so it is ready before the base onCreateView calls getMainLayout.
 */
package com.daltevan.smartshop.shopping.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;

import com.daltevan.smartshop.base.utils.TypeOfScan;
import com.daltevan.smartshop.shopping.R;
import com.daltevan.smartshop.shopping.ShoppingViewModel;

public class CouponsFragment extends BaseCouponsFragment implements View.OnClickListener{

    public AppCompatButton scanCouponButton;
    public ShoppingViewModel shoppingViewModel;


    public final static int defaultFlag = 0;


    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        shoppingViewModel = new ViewModelProvider(requireActivity()).get(ShoppingViewModel.class);
    }
    @Override
    public View getMainLayout(LayoutInflater inflater, ViewGroup container) {


        View view = inflater.inflate(R.layout.fragment_coupons, container, false);
        scanCouponButton = view.findViewById(R.id.btnScanCoupon);
        // The base class later reads the same btnScanCoupon id into its own field; the click
        // listener is set only here.
        scanCouponButton.setOnClickListener(this);

        return view;
    }
    @Override
    public void onClick(View view) {
        if (view.equals(scanCouponButton)) {
            shoppingViewModel.openScanner(TypeOfScan.COUPON);
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered against the view lifecycle, so each recreated view gets a fresh observer, and
        // a destroyed view's observer is removed.
        shoppingViewModel.getItemScanResult().observe(getViewLifecycleOwner(), new CouponScanObserver(this));
    }

}
