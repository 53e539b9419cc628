/*
 * Shows store and session details in one pass when the view is created: store title, address and
 * post info from the session's store location, the basket id, and the app version. A diagnostics
 * block is filled in only for debuggable builds. All values are read from BaseComponentManager's
 * components and are not refreshed afterwards. The store location is cast to StoreLocation or
 * MpcStoreLocation, depending on the selected country code. When the settings say to use the Sapoe
 * from the QR code, only that value is shown instead.
 */
package com.daltevan.smartshop.shopping.fragments;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.ComponentManager;
import com.daltevan.smartshop.base.components.SmartShopSessionComponent;
import com.daltevan.smartshop.base.utils.ToolbarUtils;
import com.daltevan.smartshop.base.utils.VersionConfiguration;
import com.daltevan.smartshop.core.datamodel.Card;
import com.daltevan.smartshop.core.datamodel.Location;
import com.daltevan.smartshop.core.datamodel.mpcLocation.MpcStoreLocation;
import com.daltevan.smartshop.shopping.R;
import com.daltevan.smartshop.webservices.cocos.responseModel.StoreLocation;

public class ShoppingInfoFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    public SmartShopSessionComponent sessionComponent;
    public ComponentManager componentManager;

    public TextView storeTitleView;
    public TextView storeAddressView;
    public TextView storePostInfoView;
    public TextView storeSapoeView;
    public TextView dataView;
    public TextView shoppingView;
    public LinearLayout addressLayout;
    public LinearLayout postLayout;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_info, container, false);

        componentManager = BaseComponentManager.getInstance();
        sessionComponent = componentManager.getSmartShopSessionComponent();

        storeTitleView = view.findViewById(R.id.tvStoreTitle);
        storeAddressView = view.findViewById(R.id.tvStoreAddress);
        storePostInfoView = view.findViewById(R.id.tvStorePostInfo);
        storeSapoeView = view.findViewById(R.id.tvStoreSapoe);
        dataView = view.findViewById(R.id.tvData);
        shoppingView = view.findViewById(R.id.tvShopping);
        TextView versionView = view.findViewById(R.id.tvVersion);

        addressLayout = view.findViewById(R.id.llAddress);
        postLayout = view.findViewById(R.id.llPost);

        Toolbar toolbar = view.findViewById(R.id.toolbar);

        ToolbarUtils.initToolbar((AppCompatActivity) requireActivity(), toolbar,
                getString(R.string.store_info), true, true);

        toolbar.setNavigationOnClickListener(v -> {
            this.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        });

        toolbar.setTitleTextAppearance(getContext(),
                com.daltevan.smartshop.base.R.style.SmartShopTheme_Toolbar);

        // The diagnostics text view is shown only in debuggable builds.
        if (VersionConfiguration.isDebuggable()) {
            dataView.setVisibility(View.VISIBLE);
        } else {
            dataView.setVisibility(View.GONE);
        }

        // The diagnostics text lists the basket id, username, card number, terminal identifier,
        // both server URLs and the device IP. A null user prints as "null" through %s, and a
        // missing card prints as an empty string.
        if (VersionConfiguration.isDebuggable() && sessionComponent != null) {
            @Nullable final Card card = componentManager.getSettingsComponent().getUserCard();
            final WifiManager wifiManager = (WifiManager) requireContext()
                    .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            final int ip = wifiManager.getConnectionInfo().getIpAddress();
            final String deviceIpAddress = Formatter.formatIpAddress(ip);
            final String infoText = String.format(
                    "basketId: %s\n" +
                    "user: %s\n" +
                    "cardNumber: %s\n" +
                    "terminalSN: %s\n" +
                    "default server url: %s\n" +
                    "shopping server url: %s\n" +
                    "device ip: %s",
                    sessionComponent.getBasketId(),
                    componentManager.getSettingsComponent().getUser() != null
                            ? componentManager.getSettingsComponent().getUser().getUsername()
                            : null,
                    card != null ? card.getCardNumber() : "",
                    componentManager.getSmartShopComponent().getTerminalIdentifier().getIdentifier(),
                    componentManager.getSmartShopComponent().returnServerUrlFromCoroutine(false),
                    componentManager.getSmartShopComponent().returnServerUrlFromCoroutine(true),
                    deviceIpAddress
            );

            dataView.setText(infoText);
        }

        // In debuggable builds the label becomes "DEBUG - <version_number string> (<version
        // code>)". API 28 and later read getLongVersionCode, and older releases read the
        // versionCode field. If the package is not found, the error is only printed and the label
        // keeps its layout text.
        if (VersionConfiguration.isDebuggable()) {
            try {
                if (getContext() != null) {
                    String version = "";

                    PackageInfo pinfo = getContext().getPackageManager().
                            getPackageInfo(getContext().getPackageName(), 0);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        version = String.valueOf(pinfo.getLongVersionCode());
                    } else {
                        version = String.valueOf(pinfo.versionCode);
                    }

                    versionView.setText(String.format("DEBUG - %s (%s)",
                            getString(R.string.version_number), version));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // Release builds show only the version_number string.
            versionView.setText(getString(R.string.version_number));
        }

        // Without a store location all store fields keep their layout text; the basket id below is
        // still set.
        final Location location = sessionComponent.getStoreLocation();

        if (location != null) {
            // With the QR code setting off, "SI" reads flat fields from StoreLocation and "RS"
            // reads the nested address of MpcStoreLocation, each showing post info as "zip, name".
            // Any other code leaves the fields untouched.
            if (!componentManager.getSettingsComponent().useSapoeFromQrCode()) {
                if (componentManager.getSettingsComponent().getSelectedCountryCode().equals("SI")) {
                    StoreLocation storeLocation = (StoreLocation) location;
                    storeTitleView.setText(storeLocation.getDescription());
                    storeAddressView.setText(storeLocation.getAddress());
                    storePostInfoView.setText(String.format("%s, %s",
                            storeLocation.getPostalCode(), storeLocation.getPostName()));
                } else if (componentManager.getSettingsComponent().getSelectedCountryCode().equals("RS")) {
                    MpcStoreLocation mpcLocation = (MpcStoreLocation) location;
                    storeTitleView.setText(mpcLocation.getDescription());
                    storeAddressView.setText(mpcLocation.getAddress().getData().getStreet());
                    storePostInfoView.setText(String.format("%s, %s",
                            mpcLocation.getAddress().getData().getCity().getZipCode(),
                            mpcLocation.getAddress().getData().getCity().getCityName()));
                }
            } else {
                // With the QR code setting on, the address and post rows are hidden and the title
                // shows the Sapoe value.
                addressLayout.setVisibility(View.GONE);
                postLayout.setVisibility(View.GONE);
                storeTitleView.setText(String.valueOf(location.getSapoe()));
            }
            // The Sapoe row is filled whenever a location exists, whichever branch ran above.
            storeSapoeView.setText(String.valueOf(location.getSapoe()));
        }

        shoppingView.setText(sessionComponent.getBasketId());

        return view;
    }
}
