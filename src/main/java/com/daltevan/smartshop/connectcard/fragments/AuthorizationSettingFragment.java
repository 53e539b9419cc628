/*
 * First step of connecting a card: the user chooses how to receive an authorization code. The
 * fragment then either requests a code from the connection-start service or goes straight to the
 * code-entry screen. onCreateView gathers the shared components and the user, binds the views, and
 * hides the email and SMS options when the stored card has no email address or mobile phone.
 * onClick handles three buttons: skip to code entry, confirm the chosen method, or recheck the
 * user's status with the session ticket. startCardConnection reads the chosen method from the
 * checked radio button's tag and sends it with the card and user IDs.
 */
package com.daltevan.smartshop.connectcard.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import app.callbacks.CallbackDispatcher;
import app.scanner.callbacks.BackClickListener;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.ComponentManager;
import com.daltevan.smartshop.base.components.SettingsComponent;
import com.daltevan.smartshop.base.utils.ResponseStatus;
import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.base.utils.ToolbarUtils;
import com.daltevan.smartshop.connectcard.R;
import com.daltevan.smartshop.core.datamodel.MercatorUser;
import com.daltevan.smartshop.core.datamodel.PikaCard;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.common.CommonServiceImpl;
import com.daltevan.smartshop.webservices.common.requestModel.CardConnectRequest;
import com.daltevan.smartshop.webservices.common.responseModel.cardConnect.CardConnectionResponse;

import listeners.AuthorizationTypeCheckListener;
import listeners.AuthorizationSettingResultListener;

import timber.log.Timber;

public class AuthorizationSettingFragment extends Fragment implements View.OnClickListener
{

    public static final int NO_VALUE = 0;

    /**
     * Fields are public; the listener objects built in onCreateView and onClick receive the whole
     * fragment.
     */
    public AppCompatButton confirmButton, alreadyHaveCodeButton, checkAgainButton;
    public RadioButton phoneCallRadio, emailRadio, smsRadio, postRadio;
    public RadioGroup typesGroup;
    public TextView selectionDescription;
    public ScrollView scrollView;
    public LinearLayout authMethodDescContainer, progressBar;

    public SettingsComponent settingsComponent;
    public CommonServiceImpl commonService;
    /**
     * Kept as a field because the check-again path asks it for the common service again at click
     * time.
     */
    public ComponentManager componentManager;
    public MercatorUser user;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {

        View rootView = inflater.inflate(R.layout.fragment_card_authorization_setting, container, false);

        componentManager = BaseComponentManager.getInstance();
        settingsComponent = componentManager.getSettingsComponent();
        commonService = componentManager.getSmartShopComponent().getCommonService();
        user = (MercatorUser) settingsComponent.getUser();

        confirmButton = rootView.findViewById(R.id.btnConfirm);
        typesGroup = rootView.findViewById(R.id.rgTypes);
        alreadyHaveCodeButton = rootView.findViewById(R.id.btnAlreadyHaveCode);
        phoneCallRadio = rootView.findViewById(R.id.rbPhoneCall);
        emailRadio = rootView.findViewById(R.id.rbEmail);
        smsRadio = rootView.findViewById(R.id.rbSms);
        postRadio = rootView.findViewById(R.id.rbPost);
        checkAgainButton = rootView.findViewById(R.id.btnCheckAgain);
        progressBar = rootView.findViewById(R.id.progressbar);
        authMethodDescContainer = rootView.findViewById(R.id.llAuthMethodDescContainer);
        selectionDescription = rootView.findViewById(R.id.tvSelectionDescription);
        scrollView = rootView.findViewById(R.id.scrollView);

        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        ToolbarUtils.initToolbar((AppCompatActivity) requireActivity(), toolbar, getString(R.string.connect_pika_card), true, true);
        toolbar.setNavigationOnClickListener(new BackClickListener(1, this));
        toolbar.setTitleTextAppearance(getContext(), com.daltevan.smartshop.base.R.style.SmartShopTheme_Toolbar);
        confirmButton.setOnClickListener(this);
        alreadyHaveCodeButton.setOnClickListener(this);
        checkAgainButton.setOnClickListener(this);
        // Selection changes go to a separate listener that receives the fragment; onClick and
        // startCardConnection read the current selection directly.
        typesGroup.setOnCheckedChangeListener(new AuthorizationTypeCheckListener(this));

        // With no stored card every method stays visible. With a card, a missing or empty email
        // hides the email option, and a missing phone hides SMS; e.g. a card with an email but no
        // phone shows email but not SMS.
        PikaCard card = (PikaCard) settingsComponent.getUserCard();
        if (card != null) {
            if (card.getEmail() == null || card.getEmail().isEmpty()) {
                emailRadio.setVisibility(View.GONE);
            }
            if (card.getMobilePhone() == null || card.getMobilePhone().isEmpty()) {
                smsRadio.setVisibility(View.GONE);
            }
        }

        return rootView;
    }

    @Override
    public void onClick(View view) {
        if (view.equals(alreadyHaveCodeButton)) {
            // This button skips requesting a code and goes straight to code entry.
            Navigation.findNavController(view).navigate(R.id.action_open_authorization);
        } else if (view.equals(confirmButton)) {
            // Phone call needs no request here, so confirming with it checked navigates like the
            // button above; any other state, including nothing checked, starts a connection
            // request.
            if (phoneCallRadio.isChecked()) {
                Navigation.findNavController(view).navigate(R.id.action_open_authorization);
            } else {
                startCardConnection();
            }
        } else if (view.equals(checkAgainButton) && settingsComponent.getUser() != null) {
            String ticket = settingsComponent.getUser().getTicket();
            CommonServiceImpl commonService = componentManager.getSmartShopComponent().getCommonService();
            progressBar.setVisibility(View.VISIBLE);
            // Shows the progress bar, then hands the result listener both the fragment and the
            // ticket the check was made with.
            commonService.checkUserStatus(ticket, false, new AuthorizationSettingResultListener(this, ticket));
        }
    }

    public final void startCardConnection() {
        String type;
        // The variable first holds the fragment's root view and is then reused for the checked
        // button found inside it; with no view the method falls back to the telephone type text.
        View checkedRadioButton = getView();
        if(checkedRadioButton != null) {
            // With nothing checked the group reports -1, which findViewById does not match, so the
            // lookup yields null.
            checkedRadioButton = (AppCompatRadioButton) checkedRadioButton.findViewById(typesGroup.getCheckedRadioButtonId());
            // The button's tag carries the authorization type sent to the service; a missing
            // button or tag falls back to the telephone type text.
            type = (checkedRadioButton == null || checkedRadioButton.getTag() == null)
                    ? getString(R.string.authorization_type_text_telephone)
                    : (String) checkedRadioButton.getTag();
        } else {
            type = getString(R.string.authorization_type_text_telephone);
        }

        // Only a type equal to the phone-number type string navigates without a request; any other
        // value is sent as the authorization type.
        if (type.equals(getString(R.string.type_phone_number))) {
            Navigation.findNavController(requireView()).navigate(R.id.action_open_authorization);
        } else {
            CardConnectRequest request = new CardConnectRequest();
            request.setCardId(settingsComponent.getUserCardId());
            // Same fixed portal code as the code-entry screen sends.
            request.setPortalCode("705");
            request.setUserId(user.getSubjectId());
            request.setAuthorizationType(type);
            // The listener is built with this fragment; inside the anonymous class, this means the
            // listener, so the fragment is reached as AuthorizationSettingFragment.this.
            commonService.cardConnectionStart(request, new CardConnectionStartListener(this) {
                @Override
                public void onSuccess(Object response) {
                    // The reply can arrive after the view is gone; navigation needs a view, so the
                    // result is then dropped without a dialog.
                    if (AuthorizationSettingFragment.this.getView() == null) {
                        return;
                    }
                    CardConnectionResponse cardConnectionResponse = (CardConnectionResponse) response;

                    if (cardConnectionResponse.getStatusCode().equals(ResponseStatus.OK.getStatus())) {
                        Navigation.findNavController(requireView()).navigate(R.id.action_open_authorization);
                    } else {
                        // A non-OK status keeps the user on this screen and shows a dialog for the
                        // mapped status.
                        ResponseUtils.openDialog(getContext(), ResponseStatus.getValueOf(cardConnectionResponse.getStatusCode()));
                    }
                }

                @Override
                public void onError(Throwable error) {
                    Timber.e(error);
                    // Here this is the listener, which the dispatcher receives for the retry.
                    ResponseUtils.handleErrorMessageWithRetry(getContext(), error, new CallbackDispatcher(2, this));
                }

                @Override
                public void onUnauthorized(String error) {
                    // An unauthorized reply ends the session rather than showing a dialog.
                    SessionExpiry.forceLogout();
                }
            });
        }
    }
}
