/*
 * Shows the registration form and sends its values to the common service. onCreateView looks up
 * the inputs and wires the toolbar and button. A click starts performRegister, which builds the
 * request from the current field text, shows the progress layout and disables the button until a
 * listener callback restores both. The listener then shows a success dialog, the mapped status
 * text, an error with retry, or the unauthorized message.
 */
package com.daltevan.smartshop.login.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.utils.ResponseStatus;
import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.utils.ToolbarUtils;
import com.daltevan.smartshop.base.views.InfoDialog;
import com.daltevan.smartshop.login.R;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.common.AppConstants;
import com.daltevan.smartshop.webservices.common.CommonServiceImpl;
import com.daltevan.smartshop.webservices.common.requestModel.RegisterRequest;
import com.daltevan.smartshop.webservices.common.requestModel.RegisterUserDataRequest;
import com.daltevan.smartshop.webservices.common.responseModel.RegisterResponse;
import com.google.android.material.textfield.TextInputEditText;

import app.listeners.BackButtonListener;

/**
 * Creates a new account from the entered name, e-mail and password. The e-mail address is the
 * username; the account still has to be confirmed before the first login.
 */
public class RegisterFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and read by the service callbacks; nothing here clears them, so a late
     * callback still touches the old views.
     */
    public AppCompatButton registerButton;
    public TextInputEditText nameInput;
    public TextInputEditText surnameInput;
    public TextInputEditText emailInput;
    public TextInputEditText passwordInput;
    public LinearLayout progressLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);

        registerButton = view.findViewById(R.id.btnRegister);
        nameInput = view.findViewById(R.id.etName);
        surnameInput = view.findViewById(R.id.etSurname);
        emailInput = view.findViewById(R.id.etEmail);
        passwordInput = view.findViewById(R.id.etPassword);
        progressLayout = view.findViewById(R.id.progressbar);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ToolbarUtils.initToolbar((AppCompatActivity) requireActivity(), toolbar, getString(R.string.register),
                true, true);
        toolbar.setNavigationOnClickListener(new BackButtonListener(this, 1));
        // Set after initToolbar, so it overrides whatever title appearance the toolbar had at this
        // point.
        toolbar.setTitleTextAppearance(getContext(), com.daltevan.smartshop.base.R.style.SmartShopTheme_Toolbar);

        registerButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // The progress layout also acts as the in-flight flag, as on the login screen.
        if (view.equals(registerButton) && progressLayout.getVisibility() == View.GONE) {
            performRegister();
        }
    }

    public final void performRegister() {
        // Looked up on every call, so a retry uses whatever service instance the component holds
        // at that moment.
        final CommonServiceImpl commonService = BaseComponentManager.getInstance().getSmartShopComponent().getCommonService();

        // appCode and countryCode come from the same constants that the password reset request
        // sends.
        RegisterUserDataRequest userData = new RegisterUserDataRequest();
        userData.setAppCode(AppConstants.APP_CODE);
        userData.setCountryCode(AppConstants.COUNTRY_CODE);
        // String.valueOf turns a null Editable into the text "null" instead of throwing.
        userData.setFirstName(String.valueOf(nameInput.getText()));
        // Text is sent untrimmed and unchecked, so an empty field reaches the service as an empty
        // string.
        userData.setLastName(String.valueOf(surnameInput.getText()));
        userData.setEmail(String.valueOf(emailInput.getText()));
        userData.setPassword(String.valueOf(passwordInput.getText()));

        // The user data is wrapped in a RegisterRequest, so these fields go under its user-data
        // member rather than at the top level of the request.
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setUserData(userData);

        // The progress is shown before the call, so the GONE check in onClick blocks a second
        // request; each of the three callbacks hides it again.
        progressLayout.setVisibility(View.VISIBLE);
        registerButton.setEnabled(false);

        commonService.register(registerRequest, new OnServiceResultListener<RegisterResponse>() {
            @Override
            public void onSuccess(RegisterResponse response) {
                // Cleared before the context check, so the form becomes usable again even when the
                // fragment has left its activity.
                progressLayout.setVisibility(View.GONE);
                registerButton.setEnabled(true);

                // The response can arrive after the fragment is detached, when no dialog can be
                // shown.
                if (getContext() == null) {
                    return;
                }
                // Any other status, e.g. ALREADYREGISTRED or REQUIRED_LNAME, shows its mapped text.
                if (response.getStatusCode().equals(ResponseStatus.OK.getStatus())) {
                    InfoDialog infoDialog = new InfoDialog(requireContext(), new InfoDialog.DialogButtonClickCallback() {
                        @Override
                        public void dialogOkClick() {
                            // OK goes back to where registration was opened; cancel stays here.
                            requireActivity().onBackPressed();
                        }

                        @Override
                        public void dialogCancelClick() {
                        }
                    });
                    infoDialog.setDialogText(getString(R.string.register_success));
                    infoDialog.show();
                } else {
                    // getValueOf maps the status string to a ResponseStatus, and openDialog shows
                    // the text for that status; getContext was checked non-null above.
                    ResponseUtils.openDialog(getContext(), ResponseStatus.getValueOf(response.getStatusCode()));
                }
            }

            @Override
            public void onError(Throwable error) {
                progressLayout.setVisibility(View.GONE);
                registerButton.setEnabled(true);
                // Retry reruns performRegister, which reads the fields again.
                ResponseUtils.handleErrorMessageWithRetry(getContext(), error, RegisterFragment.this::performRegister);
            }

            @Override
            public void onUnauthorized(@Nullable String message) {
                progressLayout.setVisibility(View.GONE);
                registerButton.setEnabled(true);
                // Without a context no message can be shown. A null message from the service falls
                // back to the generic request error text.
                if (getContext() != null) {
                    ResponseUtils.openErrorMessage(getContext(), message != null ? message : getString(R.string.error_request));
                }
            }
        });
    }
}
