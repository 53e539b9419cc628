/*
 * Sends a password reset request for the username typed into this fragment's form. The app code
 * and country code come from constants. While the call runs, the progress layout is shown and the
 * confirm button is disabled, and onClick ignores taps until one of the three result callbacks
 * hides the progress again. A successful status opens a dialog whose OK goes back to the previous
 * screen. Any other status, a failed call or an unauthorized reply shows a message, and the
 * failed-call message offers a retry that runs performChangePassword again.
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
import com.daltevan.smartshop.webservices.common.requestModel.ResetPassRequest;
import com.daltevan.smartshop.webservices.common.responseModel.ResetPassResponse;
import com.google.android.material.textfield.TextInputEditText;

import listeners.FragmentBackClickListener;

/**
 * Opened from "forgot password" on the login screen. It asks the service to reset the password of
 * the entered username; the user then sets a new one through the message the service sends.
 */
public class ChangePasswordFragment extends Fragment implements View.OnClickListener {

    public static final int CHANGE_PASSWORD_DEFAULT_FLAG = 0;

    /**
     * These views are bound in onCreateView. onClick and performChangePassword dereference them,
     * so neither may run before the view exists.
     */
    public AppCompatButton confirmButton;
    public TextInputEditText usernameInput;
    public LinearLayout progressLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);

        confirmButton = view.findViewById(R.id.btnConfirm);
        usernameInput = view.findViewById(R.id.etUsername);
        progressLayout = view.findViewById(R.id.progressbar);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ToolbarUtils.initToolbar((AppCompatActivity) requireActivity(), toolbar, getString(R.string.forgot_password),
                true, true);
        // Any type other than 0 makes the listener treat this fragment as the change password screen.
        toolbar.setNavigationOnClickListener(new FragmentBackClickListener(this, 1));
        toolbar.setTitleTextAppearance(getContext(), com.daltevan.smartshop.base.R.style.SmartShopTheme_Toolbar);

        confirmButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // The progress layout also acts as the in-flight flag, as on the login screen.
        if (view.equals(confirmButton) && progressLayout.getVisibility() == View.GONE) {
            performChangePassword();
        }
    }

    /**
     * Runs from onClick and, through the listener's fragment field, as the retry of a failed call.
     * Each run builds a new request from the field's text at that moment, so a retry sends
     * whatever the field holds then.
     */
    public final void performChangePassword() {
        final CommonServiceImpl commonService = BaseComponentManager.getInstance().getSmartShopComponent().getCommonService();

        ResetPassRequest resetPassRequest = new ResetPassRequest();
        resetPassRequest.setAppCode(AppConstants.APP_CODE);
        resetPassRequest.setCountryCode(AppConstants.COUNTRY_CODE);
        // No local check of the input is made here. An empty field is sent as an empty username,
        // and the service's status decides what the user sees.
        resetPassRequest.setUsername(String.valueOf(usernameInput.getText()));

        // Both are set before the call so that a second tap hits the GONE check in onClick and is
        // dropped. Every callback below undoes both before anything else.
        progressLayout.setVisibility(View.VISIBLE);
        confirmButton.setEnabled(false);

        commonService.resetPassword(resetPassRequest, new ChangePasswordResultListener() {
            @Override
            public void onSuccess(ResetPassResponse response) {
                progressLayout.setVisibility(View.GONE);
                confirmButton.setEnabled(true);

                // The response can arrive after the fragment is detached, when no dialog can be
                // shown.
                if (getContext() == null) {
                    return;
                }
                // Only the OK status opens the confirmation dialog. Any other code is mapped
                // through ResponseStatus.getValueOf and shown by ResponseUtils.openDialog.
                if (response.getStatusCode().equals(ResponseStatus.OK.getStatus())) {
                    InfoDialog infoDialog = new InfoDialog(requireContext(), new InfoDialog.DialogButtonClickCallback() {
                        @Override
                        public void dialogOkClick() {
                            // OK goes back to the login screen; cancel stays here.
                            requireActivity().onBackPressed();
                        }

                        @Override
                        public void dialogCancelClick() {
                        }
                    });
                    infoDialog.setDialogText(getString(R.string.password_reset_sent));
                    infoDialog.show();
                } else {
                    ResponseUtils.openDialog(getContext(), ResponseStatus.getValueOf(response.getStatusCode()));
                }
            }

            @Override
            public void onError(Throwable error) {
                progressLayout.setVisibility(View.GONE);
                confirmButton.setEnabled(true);
                // The method reference binds to the enclosing fragment held by this listener. A
                // retry therefore shows the progress again, disables the button and sends a fresh
                // request.
                ResponseUtils.handleErrorMessageWithRetry(getContext(), error, fragment::performChangePassword);
            }

            @Override
            public void onUnauthorized(@Nullable String message) {
                progressLayout.setVisibility(View.GONE);
                confirmButton.setEnabled(true);
                // A null message falls back to the generic request error text. Nothing is shown
                // once the fragment has no context.
                if (getContext() != null) {
                    ResponseUtils.openErrorMessage(getContext(), message != null ? message : getString(R.string.error_request));
                }
            }
        });
    }

    /**
     * The reset call's listener. It keeps its fragment, so a retry can send the reset again.
     */
    public abstract class ChangePasswordResultListener implements OnServiceResultListener<ResetPassResponse> {
        /**
         * This is the same instance as the enclosing fragment. It lets the anonymous listener in
         * performChangePassword name its fragment as a plain field.
         */
        public final ChangePasswordFragment fragment = ChangePasswordFragment.this;
    }
}
