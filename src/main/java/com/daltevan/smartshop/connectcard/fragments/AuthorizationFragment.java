/*
 * Second step of connecting a card: the user types an authorization code, and confirming sends it
 * to the connection-finish web service together with the stored card ID and the user's subject ID.
 * onCreateView takes the settings and web-service components from the shared component manager,
 * caches the current user, and wires the toolbar and confirm button. onClick disables the button
 * and shows the progress bar, then connectCard sends the request. The callback then does one of
 * four things: stores the returned card and opens the welcome screen, shows a status dialog,
 * offers a retry on error, or forces logout when the session is unauthorized.
 */
package com.daltevan.smartshop.connectcard.fragments;

import android.content.Context;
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
import androidx.navigation.Navigation;

import app.callbacks.TaggedCallbackDispatcher;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.SettingsComponent;
import com.daltevan.smartshop.base.utils.ResponseStatus;
import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.base.utils.ToolbarUtils;
import com.daltevan.smartshop.connectcard.R;
import com.daltevan.smartshop.core.datamodel.MercatorUser;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.common.CommonServiceImpl;
import com.daltevan.smartshop.webservices.common.requestModel.CardConnectRequest;
import com.daltevan.smartshop.webservices.common.responseModel.cardConnect.CardConnectionFinishResponse;
import com.google.android.material.textfield.TextInputEditText;

import listeners.AuthorizationBackClickListener;

import timber.log.Timber;

public class AuthorizationFragment extends Fragment implements View.OnClickListener
{

    public static final int NO_VALUE = 0;
    public static final int AUTHORIZATION_DEFAULT_FLAG = 0;

    public AppCompatButton confirmButton;
    public TextInputEditText codeInput;
    public LinearLayout progressBar;

    public SettingsComponent settingsComponent;
    public CommonServiceImpl commonService;
    public MercatorUser user;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {

        View rootView = inflater.inflate(R.layout.fragment_card_authorization, container, false);

        BaseComponentManager componentManager = BaseComponentManager.getInstance();
        settingsComponent = componentManager.getSettingsComponent();
        commonService = componentManager.getSmartShopComponent().getCommonService();
        // The cast expects the stored user to be a MercatorUser; connectCard reads its subject ID
        // on every confirm.
        user = (MercatorUser) settingsComponent.getUser();

        confirmButton = rootView.findViewById(R.id.btnConfirm);
        codeInput = rootView.findViewById(R.id.etCode);
        progressBar = rootView.findViewById(R.id.progressbar);

        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        ToolbarUtils.initToolbar((AppCompatActivity) requireActivity(), toolbar, getString(R.string.connect_pika_card), true, true);
        toolbar.setNavigationOnClickListener(new AuthorizationBackClickListener(this));
        toolbar.setTitleTextAppearance(getContext(), com.daltevan.smartshop.base.R.style.SmartShopTheme_Toolbar);
        // The fragment itself is the click listener; onClick compares the view, so only the
        // confirm button starts a request.
        confirmButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View view) {
        if (view.equals(confirmButton)) {
            // Disabled before the call so a second tap cannot send the code twice while the
            // request is running; only the failure paths enable it again, since success leaves the
            // screen.
            confirmButton.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            connectCard();
        }
    }

    /**
     * The listener of the connection finish call. It keeps its fragment as outer, so a retry can
     * send the code again.
     */
    public abstract class RetryCallback implements OnServiceResultListener {
        public final AuthorizationFragment outer = AuthorizationFragment.this;
    }

    public final void connectCard() {
        CardConnectRequest request = new CardConnectRequest();
        request.setCardId(settingsComponent.getUserCardId());
        // Fixed portal code, the same literal the connection-start request in the method-selection
        // screen sends.
        request.setPortalCode("705");
        request.setUserId(user.getSubjectId());
        // getText returns an Editable; String.valueOf turns a null one into the text "null" rather
        // than throwing.
        request.setAuthorizationCode(String.valueOf(codeInput.getText()));
        commonService.cardConnectionFinish(request, new RetryCallback() {
            @Override
            public void onSuccess(Object response) {
                CardConnectionFinishResponse cardConnectionFinishResponse = (CardConnectionFinishResponse) response;
                progressBar.setVisibility(View.GONE);
                // Compares the response status with the OK status string; any other code is mapped
                // back to a ResponseStatus for the error dialog.
                if (cardConnectionFinishResponse.getStatusCode().equals(ResponseStatus.OK.getStatus())) {
                    if (cardConnectionFinishResponse.getCard() != null) {
                        // The ID is stored before the card object; when the response carries no
                        // card, the previously stored ID and card stay unchanged.
                        settingsComponent.setUserCardId(cardConnectionFinishResponse.getCard().getCardId());
                        settingsComponent.setUserCard(cardConnectionFinishResponse.getCard());
                    }
                    // The callback can arrive after the view is destroyed; the card is stored, but
                    // there is no screen left to navigate from.
                    if (getView() != null) {
                        Navigation.findNavController(requireView()).navigate(R.id.action_open_welcome);
                    }
                } else {
                    ResponseUtils.openDialog(getContext(), ResponseStatus.getValueOf(cardConnectionFinishResponse.getStatusCode()));
                    // Enabled again so the user can correct the code and confirm once more.
                    confirmButton.setEnabled(true);
                }
            }

            @Override
            public void onError(Throwable error) {
                Timber.e(error);
                Context context = getContext();
                // When the fragment is detached the error is only logged, since there is no
                // context for a dialog and no screen to update.
                if (getActivity() == null || context == null) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                confirmButton.setEnabled(true);
                // Passes this callback instance, not the fragment, to the dispatcher used for the
                // retry.
                ResponseUtils.handleErrorMessageWithRetry(context, error, new TaggedCallbackDispatcher(3, this));
            }

            @Override
            public void onUnauthorized(String error) {
                // An unauthorized reply ends the session instead of showing an error; the button
                // and progress bar are left as they are.
                SessionExpiry.forceLogout();
            }
        });
    }
}
