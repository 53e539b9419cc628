/*
 * Closing screen shown after shopping ends. It makes the brand logo chosen by
 * BuildConfigUtils.isSkenZaTren visible. Its close button opens the connect-card screen and
 * finishes the current activity. On Zebra devices the button is hidden and gets no listener, so
 * this screen offers no way out there.
 */
package com.daltevan.smartshop.shopping.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.daltevan.smartshop.base.BaseIntentFactory;
import com.daltevan.smartshop.base.utils.BuildConfigUtils;
import com.daltevan.smartshop.shopping.R;

public class ShoppingCompletedFragment extends Fragment implements View.OnClickListener {

    public AppCompatButton closeButton;

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_completed, container, false);
        closeButton = view.findViewById(R.id.btnClose);
        ImageView ivLogoM = view.findViewById(com.daltevan.smartshop.base.R.id.ivLogoM);
        ImageView ivLogoSZT = view.findViewById(com.daltevan.smartshop.base.R.id.ivLogoSZT);
        // Only one logo is made visible here; the other keeps the visibility set in the layout.
        if (BuildConfigUtils.isSkenZaTren()) {
            ivLogoSZT.setVisibility(View.VISIBLE);
        } else {
            ivLogoM.setVisibility(View.VISIBLE);
        }
        // disable END button on Zebra devices
        if (!BuildConfigUtils.isZebra()) {
            closeButton.setOnClickListener(this);
        } else {
            closeButton.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.equals(closeButton)) {
            // Finishing after the start keeps the user from returning here with back.
            BaseIntentFactory.openConnectCardActivity(getActivity(), false);
            requireActivity().finish();
        }
    }
}
