/*
 * Lets a user move a card that is bound to another account onto their own account. The continue
 * button sends a transfer request built from the stored card id and the current user's subject id,
 * and the cancel button returns to the previous screen. onCreateView must run first, because it
 * fetches the service and settings and binds the views that transferCard and its callbacks use.
 * The card id comes from settings, where ConnectCardFragment stores it before it navigates here.
 * An OK status opens an info dialog, any other status opens an error dialog, and failures offer a
 * retry.
 */
package com.daltevan.smartshop.connectcard.fragments;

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
import com.daltevan.smartshop.base.components.SettingsComponent;
import com.daltevan.smartshop.base.utils.ResponseStatus;
import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.base.utils.ToolbarUtils;
import com.daltevan.smartshop.base.views.InfoDialog;
import com.daltevan.smartshop.connectcard.R;
import com.daltevan.smartshop.core.datamodel.MercatorUser;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.common.CommonServiceImpl;
import com.daltevan.smartshop.webservices.common.requestModel.CardConnectRequest;
import com.daltevan.smartshop.webservices.common.responseModel.cardConnect.CardTransferResponse;

import listeners.FragmentBackClickListener;

import timber.log.Timber;

public class CardAlreadyConnectedFragment extends Fragment implements View.OnClickListener
{
    public AppCompatButton cancelButton, continueButton;
    public LinearLayout progressBar;
    /**
     * Fetched from the shared component manager in onCreateView and null until then, as is
     * settingsComponent.
     */
    public CommonServiceImpl commonService;
    public SettingsComponent settingsComponent;

    @Override
    public void onClick(View v)
    {
        // View does not override equals, so this compares view identity against the buttons bound
        // in onCreateView; any other view is ignored.
        if (v.equals(continueButton))
        {
            // Disabled before the request so repeated taps cannot send duplicate transfers.
            // onSuccess and onError enable it again.
            continueButton.setEnabled(false);
            transferCard();
        }
        else if (v.equals(cancelButton))
        {
            // Cancel goes back the same way the system back key does and sends no request.
            requireActivity().onBackPressed();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootLayout = inflater.inflate(R.layout.fragment_card_already_connected, container, false);

        BaseComponentManager baseComponentManager = BaseComponentManager.getInstance();
        commonService = baseComponentManager.getSmartShopComponent().getCommonService();
        settingsComponent = baseComponentManager.getSettingsComponent();

        cancelButton = rootLayout.findViewById(R.id.btnCancel);
        continueButton = rootLayout.findViewById(R.id.btnContinue);
        progressBar = rootLayout.findViewById(R.id.progressbar);

        final Toolbar toolbar = rootLayout.findViewById(R.id.toolbar);

        ToolbarUtils.initToolbar((AppCompatActivity) requireActivity(), toolbar,
                getString(R.string.connect_pika_card), true, true);

        // The navigation icon goes through FragmentBackClickListener with this fragment and the
        // flag 0 declared at the end of the class.
        toolbar.setNavigationOnClickListener(new FragmentBackClickListener(this, CONSTANT_DEFAULT_FLAG));

        toolbar.setTitleTextAppearance(getContext(), com.daltevan.smartshop.base.R.style.SmartShopTheme_Toolbar);

        cancelButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);

        return rootLayout;
    }

    public final void transferCard()
    {
        // Shown here and hidden again in onSuccess and onError; onUnauthorized leaves it visible
        // while the session is ended.
        progressBar.setVisibility(View.VISIBLE);
        CardConnectRequest cardConnectRequest = new CardConnectRequest();
        cardConnectRequest.setCardId(settingsComponent.getUserCardId());
        // The cast throws if the stored user is not a MercatorUser.
        cardConnectRequest.setUserId(((MercatorUser) settingsComponent.getUser()).getSubjectId());
        // The same portal code is sent by every request in ConnectCardFragment.
        cardConnectRequest.setPortalCode("705");
        // Inside the anonymous listener, this refers to the listener rather than the fragment, so
        // AlreadyConnectedDialogCallback and CardTransferRetry receive the listener instance.
        commonService.transferAlreadyConnectedCard(cardConnectRequest, new CardTransferResultListener(this)
        {
            @Override
            public void onSuccess(Object data)
            {
                CardTransferResponse response = (CardTransferResponse) data;
                if (response.getStatusCode().equals(ResponseStatus.OK.getStatus()))
                {
                    // The response can arrive after the fragment has been detached. The check then
                    // skips the dialog, because requireContext would throw.
                    if (getActivity() != null)
                    {
                        InfoDialog infoDialog = new InfoDialog(requireContext(),
                                new AlreadyConnectedDialogCallback(this));
                        infoDialog.setDialogText(getString(R.string.card_transfer_request_procesed));
                        infoDialog.show();
                    }
                } else
                {
                    // Any status other than OK is mapped through ResponseStatus.getValueOf and
                    // shown as an error dialog instead of the success dialog.
                    ResponseUtils.openDialog(getContext(),
                            ResponseStatus.getValueOf(response.getStatusCode()));
                }
                // Runs on both status branches, so the screen becomes usable again whether success
                // or an error is shown.
                progressBar.setVisibility(View.GONE);
                continueButton.setEnabled(true);
            }

            @Override
            public void onError(Throwable throwable)
            {
                Timber.e(throwable);
                // The error dialog carries a retry option built from CardTransferRetry.
                ResponseUtils.handleErrorMessageWithRetry(getContext(), throwable,
                        new CardTransferRetry(2, this));
                progressBar.setVisibility(View.GONE);
                continueButton.setEnabled(true);
            }

            @Override
            public void onUnauthorized(String error)
            {
                SessionExpiry.forceLogout();
            }
        });
    }

    public static final int CONSTANT_DEFAULT_FLAG = 0;
}
