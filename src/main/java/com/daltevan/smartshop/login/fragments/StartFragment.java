/*
 * Entry screen before login: shows a logo chosen by build type, login, register and help actions,
 * and an options menu for server settings and app info. The selected country code from the shared
 * settings component controls the flow. It decides which login destination onClick opens, whether
 * registration is offered, and on debuggable builds which flag icon the settings menu item shows.
 * onCreateView has to run before onClick, because it sets the settings component and the view
 * fields that onClick compares against.
 */
package com.daltevan.smartshop.login.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.SettingsComponent;
import com.daltevan.smartshop.base.utils.BuildConfigUtils;
import com.daltevan.smartshop.base.utils.DeviceUtils;
import com.daltevan.smartshop.base.utils.ToolbarUtils;
import com.daltevan.smartshop.base.utils.VersionConfiguration;
import com.daltevan.smartshop.login.R;

public class StartFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and read later by onClick and onCreateOptionsMenu.
     */
    public SettingsComponent settingsComponent;

    public AppCompatButton loginButton;
    public AppCompatButton registerButton;
    public TextView helpView;

    @Override
    public void onClick(View view) {
        // "SI" opens the login action, while "RS" and "HR" navigate to mpcLoginFragment; any other
        // code does nothing on this tap.
        if(view.equals(loginButton)) {
            String selectedCountry = settingsComponent.getSelectedCountryCode();
            if(selectedCountry.equals("SI")) {
                Navigation.findNavController(view).navigate(R.id.action_open_login);
            } else if (selectedCountry.equals("RS") || selectedCountry.equals("HR")) {
                Navigation.findNavController(view).navigate(R.id.mpcLoginFragment);
            }
        } else if(view.equals(registerButton)) {
            Navigation.findNavController(view).navigate(R.id.action_open_register);
        } else if (view.equals(helpView)){
            Navigation.findNavController(view).navigate(R.id.action_open_help_info);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // used.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start, container, false);

        settingsComponent = BaseComponentManager.getInstance().getSettingsComponent();

        loginButton =  view.findViewById(R.id.btnLogin);
        registerButton =  view.findViewById(R.id.btnRegister);
        AppCompatButton instantLoginButton = view.findViewById(R.id.btnInstantLogin);
        helpView = view.findViewById(R.id.tvHelp);

        ImageView logoM = view.findViewById(R.id.ivLogoM);
        ImageView logoSzt = view.findViewById(R.id.ivLogoSZT);
        ImageView logoK = view.findViewById(R.id.ivLogoK);

        // Exactly one of the three logos is made visible, checked in order: isSkenZaTren(), then
        // isKonzum(), and otherwise the default logo.
        if (BuildConfigUtils.isSkenZaTren()) {
            logoSzt.setVisibility(View.VISIBLE);
        } else if (BuildConfigUtils.isKonzum()) {
            logoK.setVisibility(View.VISIBLE);
        } else {
            logoM.setVisibility(View.VISIBLE);
        }

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ToolbarUtils.initToolbar((AppCompatActivity) requireActivity(), toolbar, null, false, false);
        toolbar.setTitleTextAppearance(getContext(), com.daltevan.smartshop.base.R.style.SmartShopTheme_Toolbar);

        // The instant login button is shown only when DeviceUtils reports the matching device
        // type.
        instantLoginButton.setVisibility(DeviceUtils.isDatalogic() ? View.VISIBLE : View.GONE);

        final String countryCode = settingsComponent.getSelectedCountryCode();

        // For "RS" and "HR" the register button is hidden and gets no listener; for other codes it
        // stays visible and clickable.
        if(countryCode.equals("RS") || countryCode.equals("HR")) {
            registerButton.setVisibility(View.GONE);
        } else {
            registerButton.setOnClickListener(this);
        }

        loginButton.setOnClickListener(this);
        instantLoginButton.setOnClickListener(this);
        helpView.setOnClickListener(this);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_settings, menu);
        MenuItem menuItem =  menu.findItem(R.id.settings);

        // The flag icon defaults to ic_croatia and is replaced only for "SI" and "RS", so "HR" or
        // any other code keeps that default. On non-debuggable builds the settings item is hidden
        // instead.
        if (VersionConfiguration.isDebuggable()) {
            int flagId = R.drawable.ic_croatia;
            String countryCode = settingsComponent.getSelectedCountryCode();
            switch (countryCode) {
                case ("SI"):
                    flagId = R.drawable.ic_slovenia;
                    break;
                case ("RS"):
                    flagId = R.drawable.ic_serbia;
                    break;
            }
            menuItem.setIcon(flagId);
        }
        else
            menuItem.setVisible(false);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {


        if (item.getItemId() == R.id.settings) {
            // getView is checked because the menu item can be tapped when the view is not
            // available, and findNavController needs a view.
            if (getView() != null) {
                Bundle bundle = new Bundle();
                // The flag is true on non-debuggable builds, which tells the settings screen to
                // hide its server settings.
                bundle.putBoolean("hide.server.settings", !VersionConfiguration.isDebuggable());

                Navigation.findNavController(getView()).navigate(R.id.action_open_server_settings, bundle);
            }

            return true;
        } else if (item.getItemId() == R.id.appInfo){
            if (getView() != null) {
                Navigation.findNavController(getView()).navigate(R.id.action_open_app_info);
            }

            return true;
        }

        // Returning false for other items leaves them to other handlers.
        return false;
    }

}
