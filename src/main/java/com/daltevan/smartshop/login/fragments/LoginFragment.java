/*
 * Runs the username and password login screen. onCreateView binds the inputs, progress layout,
 * message view and remember-me box and routes clicks to onClick. The login button calls
 * performLogin, which locks the UI, hides the keyboard, stores the remember-me choice and calls
 * the common service's login. The listener's callbacks unlock the UI and then open the card or
 * terms activity, or show an error. Forgot-password and register taps only navigate within the nav
 * graph.
 */
package com.daltevan.smartshop.login.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.Navigation;

import com.daltevan.smartshop.base.BaseIntentFactory;
import com.daltevan.smartshop.base.analytics.FirebaseLog;
import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.BaseFragment;
import com.daltevan.smartshop.base.components.SettingsComponent;
import com.daltevan.smartshop.base.utils.ResponseStatus;
import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.utils.ToolbarUtils;
import com.daltevan.smartshop.base.views.MessageView;
import com.daltevan.smartshop.core.datamodel.MercatorUser;
import com.daltevan.smartshop.login.R;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.common.CommonServiceImpl;
import com.google.android.material.textfield.TextInputEditText;

import app.listeners.BackButtonListener;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

    public static final int defaultIndex = 0;

    /**
     * Set in onCrated only when an activity is attached, so it may stay null; performLogin checks
     * for that before hiding the keyboard.
     */
    public InputMethodManager inputMethodManager;
    public AppCompatButton loginButton;
    public TextView forgotPassView;
    public TextView registerView;

    public TextInputEditText usernameInput;
    public TextInputEditText passwordInput;

    public MessageView messageView;
    public LinearLayout progressLayout;
    public CheckBox rememberMeCheckBox;


    /**
     * Caches the input method service early so performLogin can hide the soft keyboard without
     * looking it up on each attempt.
     */
    @Override
    public void onCrated() {
        if(getActivity() != null) {
            inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        if(getActivity() != null) {
            // Resets the window's soft input mode for this screen, since the setting belongs to
            // the whole activity window and may have been changed by another screen.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
        }

        loginButton =  view.findViewById(R.id.btnLogin);
        forgotPassView = view.findViewById(R.id.tvForgotPass);
        registerView = view.findViewById(R.id.tvRegister);

        usernameInput = view.findViewById(R.id.etUsername);
        passwordInput = view.findViewById(R.id.etPassword);

        messageView = view.findViewById(R.id.messageView);
        progressLayout =  view.findViewById(R.id.progressbar);
        rememberMeCheckBox = view.findViewById(R.id.cbRememberMe);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ToolbarUtils.initToolbar((AppCompatActivity) requireActivity(), toolbar, getString(R.string.action_login),
                true, true);
        toolbar.setNavigationOnClickListener(new BackButtonListener(this, 1));
        toolbar.setTitleTextAppearance(getContext(), com.daltevan.smartshop.base.R.style.SmartShopTheme_Toolbar);

        // Only these three views get this fragment as their click listener, and onClick tells them
        // apart by identity.
        loginButton.setOnClickListener(this);
        forgotPassView.setOnClickListener(this);
        registerView.setOnClickListener(this);

        return view;
    }

    /**
     * Reads both inputs at call time, so a retry from onError sends whatever the fields hold at
     * that moment. The progress layout stays visible and the button stays disabled until one of
     * the three callbacks runs.
     */
    public final void performLogin() {

        final BaseComponentManager componentManager = BaseComponentManager.getInstance();
        final CommonServiceImpl commonService = componentManager.getSmartShopComponent().getCommonService();
        final SettingsComponent settingsComponent = componentManager.getSettingsComponent();

        final String username = String.valueOf(usernameInput.getText());
        final String password = String.valueOf(passwordInput.getText());
        // A visible progress layout is the in-flight marker: onClick starts a new login only while
        // it is GONE, which blocks a second request.
        progressLayout.setVisibility(View.VISIBLE);
        loginButton.setEnabled(false);
        try {
            // requireView throws IllegalStateException when the fragment has no view, for example
            // on a late retry; catching it lets the login request still go out.
            View focusedView = this.requireView().getRootView();
            if (inputMethodManager != null && inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // The remember-me choice is saved as the quick-shopping flag before the request, so it is
        // kept even when the login then fails.
        settingsComponent.setQuickShoppingEnabled(rememberMeCheckBox.isChecked());

        commonService.login(username, password, rememberMeCheckBox.isChecked(), new LoginResultListener() {
            @Override
            public void onSuccess(MercatorUser result) {
                progressLayout.setVisibility(View.GONE);
                loginButton.setEnabled(true);


                // A successful transport result can still carry a failure status; only a code
                // equal to ResponseStatus.OK counts as logged in.
                if(result.getStatusCode().equals(ResponseStatus.OK.getStatus())) {

                    // The user is stored on any OK result, before the card and terms checks decide
                    // where to go next.
                    settingsComponent.setUser(result);

                    // With a card, its id and object are saved and the next screen depends on
                    // whether the application is authorized; without a card, the user goes
                    // straight to the connect-card flow.
                    if(result.getCard() != null) {
                        settingsComponent.setUserCardId(result.getCard().getCardId());
                        settingsComponent.setUserCard(result.getCard());

                        //if user already agreed to terms, we don't have to show it
                        if(result.isApplicationAuthorized()) {
                            settingsComponent.setUserChecked(true);
                            FirebaseLog.logLoginUser(getActivity(), result.getSubjectId(), result.getUsername());
                            BaseIntentFactory.openConnectCardActivity(getContext(), false);
                            if(getActivity() != null) {
                                getActivity().finish();
                            }
                        } else {
                            // In this branch the user is not marked as checked and this activity
                            // is not finished, so the user can come back here from the terms
                            // screen.
                            BaseIntentFactory.openTermsActivity(getContext(), true, false, true);
                        }
                    } else {
                        // Same steps as the authorized-card case: mark the user as checked, log
                        // the login, open connect-card and close this activity.
                        settingsComponent.setUserChecked(true);
                        FirebaseLog.logLoginUser(getActivity(), result.getSubjectId(), result.getUsername());
                        BaseIntentFactory.openConnectCardActivity(getContext(), false);
                        if(getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                } else {
                    // The callback can arrive after the fragment is detached, and getString would
                    // then throw; the null context check skips the message in that case.
                    if(getContext() != null) {
                        messageView.setVisibility(View.VISIBLE);
                        // Maps the returned status code back to a ResponseStatus and shows its
                        // string resource as the error text.
                        messageView.setMessageText(getString(ResponseStatus.getValueOf(result.getStatusCode()).getStatusDescription()));
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                progressLayout.setVisibility(View.GONE);
                loginButton.setEnabled(true);
                // The retry action is performLogin itself, so a retry repeats the whole flow,
                // including locking the UI again.
                ResponseUtils.handleErrorMessageWithRetry(getContext(), error, LoginFragment.this::performLogin);
            }

            @Override
            public void onUnauthorized(@Nullable String message) {
                progressLayout.setVisibility(View.GONE);
                loginButton.setEnabled(true);
                // Shows the server's message when there is one, and otherwise the generic
                // wrong-credentials text.
                if(message != null){
                    ResponseUtils.openErrorMessage(getContext(), message);
                } else {
                    ResponseUtils.openErrorMessage(getContext(), getString(R.string.wrong_user_credentials));
                }
            }
        });
    }

    /**
     * The login call's listener. It keeps its fragment, so a retry can run performLogin again.
     */
    public abstract class LoginResultListener implements OnServiceResultListener<MercatorUser> {
        /**
         * Holds the enclosing fragment instance that created this listener.
         */
        public final LoginFragment fragment = LoginFragment.this;
    }

    /**
     * Each branch compares against the stored view fields, so a view not bound in onCreateView
     * falls through and nothing happens.
     */
    @Override
    public void onClick(View view) {

        if(view.equals(loginButton)) {

            if(progressLayout.getVisibility() == View.GONE) {
                // Hides any earlier error before a new attempt, so an old message does not stay on
                // screen during the request.
                if(messageView.isVisible()) {
                    messageView.setVisibility(View.GONE);
                }
                performLogin();
            }
        } else if(view.equals(forgotPassView)) {
            // The forgot-password and register entries move within the nav graph and do not touch
            // the login state.
            Navigation.findNavController(view).navigate(R.id.action_open_change_pass);
        } else if(view.equals(registerView)) {
            Navigation.findNavController(view).navigate(R.id.action_open_register_first_step);

        }
    }
}
