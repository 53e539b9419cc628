/*
 * Collects a card number, validates it, and drives the card-connect flow. checkConnectionStatus
 * asks the service about the card and stores the returned card id in settings. It then starts
 * synchronization, or it navigates to the already-connected screen when the card belongs to
 * another user. synchronizeCard and finishCardConnection are static helpers that take the fragment
 * and hand their results to CardSyncResultListener and CardConnectionFinishListener. All of these
 * read the service, settings and user that onCreateView fills in, so the view must be created
 * before any of them is called.
 */
package com.daltevan.smartshop.connectcard.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.daltevan.smartshop.base.BaseIntentFactory;
import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.SettingsComponent;
import com.daltevan.smartshop.base.utils.ResponseStatus;
import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.base.utils.ToolbarUtils;
import com.daltevan.smartshop.base.utils.Utils;
import com.daltevan.smartshop.connectcard.R;
import com.daltevan.smartshop.core.datamodel.MercatorUser;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.common.CommonServiceImpl;
import com.daltevan.smartshop.webservices.common.requestModel.CardConnectRequest;
import com.daltevan.smartshop.webservices.common.responseModel.cardConnect.CardStatusResponse;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import retry.RetryOnErrorListener;

import org.sufficientlysecure.htmltextview.HtmlFormatter;

import listeners.CardConnectionFinishListener;
import listeners.CardNumberEditorActionListener;
import listeners.CardSyncResultListener;
import listeners.ConnectCardBackClickListener;

import timber.log.Timber;

public class ConnectCardFragment extends Fragment implements View.OnClickListener
{
    public AppCompatButton confirmButton;
    public TextInputEditText cardNumberInput;
    public LinearLayout progressBar;
    public CheckBox agreeCheckBox;
    public TextInputLayout cardNumberLayout;
    public TextView termsTextView;
    public CommonServiceImpl commonService;
    public SettingsComponent settingsComponent;
    /**
     * Cast from the settings user when the view is created; the cast throws if the stored user is
     * not a MercatorUser.
     */
    public MercatorUser user;

    @Override
    public void onClick(View v)
    {
        if (v.equals(confirmButton))
        {
            // The pattern is anchored and allows exactly 16 digits. For example, 5912347512345678
            // passes as 59, 123, 4, 7, 5, 12345678. The same number fails with a 3 in the eighth
            // place or with any space. On failure, validatePattern receives the error text for the
            // layout.
            cardNumberInput.clearFocus();
            // card number: 59, three digits, 0-4, a digit, 5-6, eight digits
            boolean isValid = Utils.validatePattern(cardNumberLayout, cardNumberInput, "(^59\\d{3}[0-4]\\d[5-6]\\d{8}$)",
                    getString(R.string.error_card_number_invalid));
            if (isValid)
            {
                TypedValue typedValue = new TypedValue();

                if (getActivity() != null)
                {
                    getActivity().getTheme().resolveAttribute(android.R.attr.colorAccent, typedValue, true);
                    // The third argument is the fallback used when the theme does not resolve
                    // colorAccent; the resulting color highlights the checkbox text when agreement
                    // is missing.
                    int color = MaterialColors.getColor(getActivity(), R.attr.colorAccent, -16777216);

                    // Only a valid number reaches this check. An unchecked box is highlighted in
                    // the accent color and no request is sent.
                    if (agreeCheckBox.isChecked())
                    {
                        checkConnectionStatus();
                        // Resets the highlight left by an earlier attempt made with the box
                        // unchecked.
                        agreeCheckBox.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_a6));
                    } else
                    {
                        agreeCheckBox.setTextColor(color);
                    }
                }
            }
        } else if (v.equals(termsTextView))
        {
            // Tapping the terms text opens the terms screen and does not touch the checkbox.
            BaseIntentFactory.openTermsActivity(getContext(), false, false, false);
        }
    }

    @SuppressLint("StringFormatInvalid")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootLayout = inflater.inflate(R.layout.fragment_connect_card, container, false);

        BaseComponentManager baseComponentManager = BaseComponentManager.getInstance();
        commonService = baseComponentManager.getSmartShopComponent().getCommonService();
        settingsComponent = baseComponentManager.getSettingsComponent();
        user = (MercatorUser) settingsComponent.getUser();

        confirmButton = rootLayout.findViewById(R.id.btnConfirm);
        cardNumberInput = rootLayout.findViewById(R.id.etCardNumber);
        progressBar = rootLayout.findViewById(R.id.progressbar);
        agreeCheckBox = rootLayout.findViewById(R.id.cbAgree);
        termsTextView = rootLayout.findViewById(R.id.tvHtml);
        cardNumberLayout = rootLayout.findViewById(R.id.tilCardNumber);

        final Toolbar toolbar = rootLayout.findViewById(R.id.toolbar);
        ToolbarUtils.initToolbar((AppCompatActivity) requireActivity(), toolbar,
                getString(R.string.connect_pika_card), true, true);

        toolbar.setNavigationOnClickListener(new ConnectCardBackClickListener(this));
        toolbar.setTitleTextAppearance(getContext(), com.daltevan.smartshop.base.R.style.SmartShopTheme_Toolbar);

        confirmButton.setOnClickListener(this);

        // The terms text is formatted only while the fragment is attached; otherwise setText is
        // skipped.
        if (getActivity() != null)
        {
            // accent color as #RRGGBB for the terms HTML
            String colorString = String.format("#%06X",
                    MaterialColors
                            .getColor(getActivity(), R.attr.colorAccent, -16777216) &
                            0xffffff);
            // Masking with 0xffffff drops the alpha byte so the format always gives six hex
            // digits. For example, an accent of 0xFF3366CC becomes #3366CC, whereas the unmasked
            // negative int would print eight digits. The string fills the placeholder in
            // terms_of_use_description.
            termsTextView.setText(HtmlFormatter.formatHtml(
                    String.format(getString(R.string.terms_of_use_description), colorString),
                    null, null, null, null, 24.0F, true));
        }

        termsTextView.setOnClickListener(this);

        // The keyboard's editor action on the number field is handled by
        // CardNumberEditorActionListener with this fragment.
        cardNumberInput.setOnEditorActionListener(new CardNumberEditorActionListener(this));

        return rootLayout;
    }

    public final void checkConnectionStatus()
    {
        // Disabled before sending so repeated taps cannot start duplicate checks. It is enabled
        // again on a non-OK status or an error, but not on OK, where the flow moves on to
        // synchronization or to another screen.
        confirmButton.setEnabled(false);
        CardConnectRequest cardConnectRequest = new CardConnectRequest();
        cardConnectRequest.setCardCode(String.valueOf(cardNumberInput.getText()));
        cardConnectRequest.setPortalCode("705");
        cardConnectRequest.setUserId(user.getSubjectId());
        commonService.checkCardConnectionStatus(cardConnectRequest, new OnServiceResultListener()
        {
            @Override
            public void onSuccess(Object data)
            {
                CardStatusResponse response = (CardStatusResponse) data;
                if (response.getStatusCode().equals(ResponseStatus.OK.getStatus()))
                {

                    // Stored before the branch, so both finishCardConnection and
                    // CardAlreadyConnectedFragment.transferCard read this id from settings.
                    settingsComponent.setUserCardId(response.getCardId());

                    if (!response.isCardBoundToOtherUser())
                    {
                        // The sync flag is set before the sync request is sent, and this class
                        // never clears it.
                        settingsComponent.setSyncRunning(true);
                        synchronizeCard(ConnectCardFragment.this, response.getGuid());
                    } else
                    {
                        // The nav controller is found from the confirm button's view, so the
                        // button must still be attached to the navigation host.
                        Navigation.findNavController(confirmButton)
                                .navigate(R.id.action_open_already_connected);
                    }
                } else
                {
                    ResponseUtils.openDialog(getContext(),
                            ResponseStatus.getValueOf(response.getStatusCode()));
                    confirmButton.setEnabled(true);
                }
            }

            @Override
            public void onError(Throwable throwable)
            {
                Timber.e(throwable);
                // The error dialog offers a retry built from RetryOnErrorListener with this
                // fragment.
                ResponseUtils.handleErrorMessageWithRetry(getContext(), throwable,
                        new RetryOnErrorListener(1, ConnectCardFragment.this));
                confirmButton.setEnabled(true);
            }

            @Override
            public void onUnauthorized(String error)
            {
                SessionExpiry.forceLogout();
            }
        });
    }

    /**
     * Static, so listener classes can call it with the fragment. It reads fragment.user,
     * progressBar and commonService, so it may only run after onCreateView. The guid from the
     * status response is passed on to CardSyncResultListener along with the fragment.
     */
    public static void synchronizeCard(ConnectCardFragment fragment, String guid)
    {
        CardConnectRequest cardConnectRequest = new CardConnectRequest();
        cardConnectRequest.setGuid(guid);
        cardConnectRequest.setPortalCode("705");
        cardConnectRequest.setUserId(fragment.user.getSubjectId());
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.commonService.synchronizeCard(cardConnectRequest, new CardSyncResultListener(fragment, guid));
    }

    /**
     * Sends the card id that checkConnectionStatus stored, so it belongs after a successful status
     * check. Unlike synchronizeCard, it does not show the progress bar, and its result goes to
     * CardConnectionFinishListener.
     */
    public static void finishCardConnection(ConnectCardFragment fragment)
    {
        CardConnectRequest cardConnectRequest = new CardConnectRequest();
        cardConnectRequest.setCardId(fragment.settingsComponent.getUserCardId());
        cardConnectRequest.setPortalCode("705");
        cardConnectRequest.setUserId(fragment.user.getSubjectId());
        cardConnectRequest.setCode("");
        fragment.commonService.cardConnectionFinish(cardConnectRequest,
                new CardConnectionFinishListener(fragment));
    }

    public static final int CONNECT_DEFAULT_FLAG = 0;
}
