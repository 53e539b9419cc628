/*
 * Builds the version information screen: it makes one of three logos visible depending on
 * build-flavour checks, appends the numeric version code to the version label in debuggable
 * builds, and can list shopping history. The history flag comes from the fragment arguments. When
 * it is set, the list is fed by a ShoppingHistoryViewModel scoped to the hosting activity and
 * observed with the view lifecycle; otherwise the history section is hidden. The toolbar is set up
 * through the hosting activity, which is cast to AppCompatActivity and so must be one.
 */
package com.daltevan.smartshop.base.views;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.R;
import com.daltevan.smartshop.base.utils.BuildConfigUtils;
import com.daltevan.smartshop.base.utils.ToolbarUtils;
import com.daltevan.smartshop.base.utils.VersionConfiguration;
import com.daltevan.smartshop.base.viewModel.ShoppingHistoryViewModel;

import app.listeners.BackButtonListener;
import app.listeners.HistoryObserver;

public class VersionFragment extends Fragment {

    public static final String SHOW_HISTORY = "show.hostory";
    public boolean showHistory = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_version_info, container, false);
        ImageView ivLogoM = v.findViewById(R.id.ivLogoM);
        ImageView ivLogoSZT = v.findViewById(R.id.ivLogoSZT);
        ImageView ivLogoK = v.findViewById(R.id.ivLogoK);
        // Only one logo is switched to visible; the last branch is the fallback when neither
        // flavour check matches.
        if (BuildConfigUtils.isSkenZaTren()) {
            ivLogoSZT.setVisibility(View.VISIBLE);
        } else if (BuildConfigUtils.isKonzum()) {
            ivLogoK.setVisibility(View.VISIBLE);
        } else {
            ivLogoM.setVisibility(View.VISIBLE);
        }

        if (getArguments() != null) {
            // A missing key keeps the default false, so history appears only when the argument is
            // explicitly true.
            if (getArguments().containsKey(SHOW_HISTORY)) {
                this.showHistory = getArguments().getBoolean(SHOW_HISTORY);
            }
        }

        TextView versionText = v.findViewById(R.id.tvVersion);
        Toolbar mToolbar = v.findViewById(R.id.toolbar);
        TextView versionNumberText = v.findViewById(R.id.tvVersionNumber);
        RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
        LinearLayout shoppingHistoryLayout = v.findViewById(R.id.llShoppingHistory);

        // Only debuggable builds read the package info; a NameNotFoundException just prints its
        // stack trace and leaves the label unchanged.
        if(VersionConfiguration.isDebuggable()) {
            try {
                if (getContext() != null) {
                    PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
                    String versionCode;
                    // getLongVersionCode exists from API 28 (P) on; older devices only have the
                    // int versionCode field.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                        versionCode = String.valueOf(pInfo.getLongVersionCode());

                    } else {
                        versionCode = String.valueOf(pInfo.versionCode);
                    }

                    // Appends to whatever the label already holds, e.g. a label reading "T" with
                    // version code 57 becomes "T (57)".
                    versionNumberText.setText(String.format("%s (%s)", versionNumberText.getText(), versionCode));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (showHistory) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
            // Scoping the view model to the activity lets this fragment share one history instance
            // with anything else in that activity that requests it.
            ShoppingHistoryViewModel historyViewModel = new ViewModelProvider(requireActivity()).get(ShoppingHistoryViewModel.class);
            // Observing with the view lifecycle owner removes the observer when the view is
            // destroyed, so a recreated view does not stack duplicate observers.
            historyViewModel.getShoppingHistory().observe(getViewLifecycleOwner(), new HistoryObserver(this, shoppingHistoryLayout, recyclerView));
        } else {
            shoppingHistoryLayout.setVisibility(View.GONE);
        }

        ToolbarUtils.initToolbar((AppCompatActivity) requireActivity(), mToolbar, getString(R.string.app_version), true, true);
        mToolbar.setNavigationOnClickListener(new BackButtonListener(this, 0));
        mToolbar.setTitleTextAppearance(getContext(), R.style.SmartShopTheme_Toolbar);

        // The separate version text view follows the same debuggable check, so release builds hide
        // it.
        if (VersionConfiguration.isDebuggable()) {
            versionText.setVisibility(View.VISIBLE);
        } else {
            versionText.setVisibility(View.GONE);
        }
        return v;
    }

}
