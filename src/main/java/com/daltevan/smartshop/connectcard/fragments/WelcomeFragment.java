/*
 * Welcome screen that shows the signed-in user's name and card, and routes taps to card
 * connection, ordering, shopping lists or starting shopping. Every tap except the error icon first
 * needs a checked user: otherwise the stored ticket is checked remotely, or login opens when no
 * ticket exists. Starting shopping checks authorization, and the static
 * handleAuthorizationResponse then restores a valid session, launches the scanner or shows a
 * retry, terms or validation dialog. getLocationAndOpenShopping turns a scanned code into a store
 * location, either straight from the code or through a location lookup, and then creates a
 * shopping cart. While a request runs, the buttons are disabled and a progress bar is shown, and
 * the failure paths undo both.
 */
package com.daltevan.smartshop.connectcard.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.daltevan.smartshop.base.BaseIntentFactory;
import com.daltevan.smartshop.base.utils.BarcodeUtils;
import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.base.utils.ToolbarUtils;
import com.daltevan.smartshop.base.views.InfoDialog;
import com.daltevan.smartshop.connectcard.R;
import com.daltevan.smartshop.connectcard.SettingsViewModel;
import com.daltevan.smartshop.connectcard.databinding.FragmentWelcomeBinding;
import com.daltevan.smartshop.core.datamodel.Card;
import com.daltevan.smartshop.core.datamodel.MercatorUser;
import com.daltevan.smartshop.core.datamodel.PikaCard;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopServiceError;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.cocos.responseModel.StoreLocation;
import com.daltevan.smartshop.webservices.common.CommonServiceImpl;
import com.daltevan.smartshop.webservices.common.responseModel.AuthorizationStatusResponse;
import com.daltevan.smartshop.webservices.common.responseModel.UserValidationCodes;
import com.daltevan.smartshop.webservices.smartShop.SmartShopErrorHandler;

import callbacks.RunOnUiErrorRunnable;

import dispatch.StoreLookupRetry;

import listeners.WelcomeUserResultListener;

import timber.log.Timber;

/**
 * Fragment with some actions that the user can perform
 * (e.g. connecting a card, making an order, opening shopping lists and starting shopping)
 */
public class WelcomeFragment extends CommonWelcomeFragment implements View.OnClickListener {

    /**
     * Assigned in onViewCreated from getBinding(), so it is only usable after the view exists.
     */
    public FragmentWelcomeBinding binding;
    /**
     * Scoped to this fragment, so it survives configuration changes; its show-dialog flag makes
     * the blocked-card dialog open only once.
     */
    public SettingsViewModel settingsViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        final Card card = getSettingsComponent().getUserCard();
        final MercatorUser mercatorUser = (MercatorUser) getSettingsComponent().getUser();

        // Only a PikaCard holder with a known user is sent to the terms screen, and only when the
        // application is not yet authorized.
        if (card instanceof PikaCard && mercatorUser != null) {
            if (!mercatorUser.isApplicationAuthorized()) {
                BaseIntentFactory.openTermsActivity(requireContext(), false, true, true);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = getBinding();

        ToolbarUtils.initToolbar((AppCompatActivity) requireActivity(), binding.toolbar, null, false, false);
        binding.toolbar.setTitleTextAppearance(getContext(), R.style.SmartShopTheme_Toolbar);

        // Created here, before updateCardBlockedState can run below, because that method reads its
        // show-dialog flag.
        settingsViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);

        final Card card = getSettingsComponent().getUserCard();
        final MercatorUser mercatorUser = (MercatorUser) getSettingsComponent().getUser();

        // A PikaCard shows the owner's names when both are non-empty, e.g. "Ana" and "Kos" give
        // "Ana Kos"; otherwise, or without such a card, the user's display name is shown; with no
        // user the name is left unset.
        if (mercatorUser != null) {
            if (card instanceof PikaCard) {
                PikaCard pikaCard = (PikaCard) card;
                String firstName = pikaCard.getOwnerName();
                String lastName = pikaCard.getOwnerLastName();

                if (firstName != null && lastName != null && !firstName.isEmpty() && !lastName.isEmpty()) {
                    binding.tvUserName.setText(String.format("%s %s", firstName, lastName));
                } else {
                    binding.tvUserName.setText(mercatorUser.getDisplayName());
                }
            } else {
                binding.tvUserName.setText(mercatorUser.getDisplayName());
            }
        }

        final Card userCard = getSettingsComponent().getUserCard();
        final MercatorUser user = (MercatorUser) getSettingsComponent().getUser();

        if (userCard instanceof PikaCard) {
            final String cardNumber = ((PikaCard) userCard).getCardNumber();
            // A PikaCard without a number is dropped from settings, and no visibility changes are
            // made in this branch.
            if (cardNumber == null) {
                getSettingsComponent().removeCard();
            } else {
                // Only the last four digits are shown, e.g. "1234567890" becomes "•••  7890".
                binding.tvCardNumber.setText(String.format("•••  %s", cardNumber.substring(cardNumber.length() - 4)));

                // With a card, start shopping and the card data are shown instead of the
                // connect/order buttons container.
                binding.btnStartShopping.setVisibility(View.VISIBLE);
                binding.llButtonsContainer.setVisibility(View.GONE);
                binding.llCardData.setVisibility(View.VISIBLE);

                // The blocked state is applied only when the user's selfscan permit is known; a
                // null permit leaves the card shown as usable.
                if (user != null && user.getSelfscanPermit() != null) {
                    updateCardBlockedState(user.getSelfscanPermit());
                }
            }
        } else {
            // Without a PikaCard, the connect/order buttons are shown and the shopping, card and
            // blocked views are hidden.
            binding.btnStartShopping.setVisibility(View.GONE);
            binding.llButtonsContainer.setVisibility(View.VISIBLE);
            binding.llCardData.setVisibility(View.GONE);
            binding.tvCardBlocked.setVisibility(View.GONE);
        }

        binding.btnConnect.setOnClickListener(this);
        binding.btnOrder.setOnClickListener(this);
        binding.btnShoppingLists.setOnClickListener(this);
        binding.btnStartShopping.setOnClickListener(this);
        binding.ivError.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The error icon only reopens the error dialog, so it skips the user check that the other
        // buttons need.
        if (v.equals(binding.ivError)) {
            openErrorDialog();
        } else {
            // A checked user goes straight to the button action; otherwise the stored ticket is
            // checked first, and without a ticket login opens and this activity finishes.
            if (getSettingsComponent().isUserChecked()) {
                handleButtonClick(v);
            } else {
                MercatorUser user = (MercatorUser) getSettingsComponent().getUser();

                if (user != null && user.getTicket() != null) {
                    checkUserStatusAndProceed(v, user.getTicket());
                } else {
                    BaseIntentFactory.openLoginIntent(getContext());
                    requireActivity().finish();
                }
            }
        }
    }

    /**
     * Compares the tapped view with the binding's buttons: connect and order navigate inside the
     * nav graph, shopping lists opens an activity, start shopping checks authorization; any other
     * view does nothing.
     */
    public final void handleButtonClick(View v) {
        if (v.equals(getBinding().btnConnect)) {
            Navigation.findNavController(v).navigate(R.id.action_open_connect);
        } else if (v.equals(getBinding().btnOrder)) {
            Navigation.findNavController(v).navigate(R.id.action_open_order);
        } else if (v.equals(getBinding().btnShoppingLists)) {
            BaseIntentFactory.openShoppingListActivity(getContext());
        } else if (v.equals(getBinding().btnStartShopping)) {
            checkAuthorizationStatus();
        }
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Resolves the store from the scanned code and opens the shopping flow
     */
    @Override
    public void getLocationAndOpenShopping(String scannedCode) {
        // Shown and disabled until the outcome is known; only the failure paths in this method
        // undo them.
        binding.progressbar.setVisibility(View.VISIBLE);
        enableButtons(false);

        final CommonServiceImpl commonService = getComponentManager().getSmartShopComponent().getCommonService();
        final StoreLocation storeLocation = new StoreLocation();

        // A null error means the code was parsed and storeLocation was filled from it.
        SmartShopServiceError error = BarcodeUtils.getStoreFromScannedCode(scannedCode, storeLocation);
        if (error == null) {
            // Unless the setting says to use the code's data directly, the store is looked up from
            // the code's longitude and latitude.
            if (!getSettingsComponent().useSapoeFromQrCode()) {
                commonService.getLocation(storeLocation.getGeoLong(), storeLocation.getGeoLat(), true, new OnServiceResultListener<StoreLocation>() {
                    @Override
                    public void onSuccess(StoreLocation location) {
                        // Location obtained, Stored in SmartShop component, and open Shopping flow
                        getSmartShopSessionComponent().setStoreLocation(location);
                        createShoppingCart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.progressbar.setVisibility(View.GONE);
                        enableButtons(true);

                        Timber.e(e);

                        // Clearing the checked flag makes the next button tap recheck the user
                        // status; the retry runs this lookup again with the same scanned code.
                        getSettingsComponent().setUserChecked(false);
                        ResponseUtils.handleErrorMessageWithRetry(getContext(), e, new StoreLookupRetry(WelcomeFragment.this, scannedCode));
                    }

                    @Override
                    public void onUnauthorized(String message) {
                        // An expired session forces logout without restoring the progress bar or
                        // buttons.
                        SessionExpiry.forceLogout();
                    }
                });
            } else {
                getSmartShopSessionComponent().setStoreLocation(storeLocation);
                createShoppingCart();
            }
        } else {
            // An unparseable code restores the UI and shows a dialog whose text is mapped from the
            // parse error.
            binding.progressbar.setVisibility(View.GONE);
            enableButtons(true);

            InfoDialog infoDialog = new InfoDialog(requireContext());
            infoDialog.setDialogText(getString(SmartShopErrorHandler.getErrorTextInvalidData(error)));
            infoDialog.show();
        }
    }

    /**
     * The progress bar is shown but the buttons stay enabled here; the tapped view and ticket go
     * to WelcomeUserResultListener along with this fragment.
     */
    public final void checkUserStatusAndProceed(View view, String ticket) {
        final CommonServiceImpl service = getComponentManager().getSmartShopComponent().getCommonService();
        binding.progressbar.setVisibility(View.VISIBLE);

        service.checkUserStatus(ticket, false, new WelcomeUserResultListener(this, ticket, view));
    }

    public final void checkAuthorizationStatus() {
        enableButtons(false);
        getBinding().progressbar.setVisibility(View.VISIBLE);

        final CommonServiceImpl commonService = getComponentManager().getSmartShopComponent().getCommonService();
        final MercatorUser user = (MercatorUser) getSettingsComponent().getUser();

        // Authorization is requested by the user's subject id.
        if (user != null) {
            commonService.checkUserAuthorizationStatus(user.getSubjectId(), new OnServiceResultListener<AuthorizationStatusResponse>() {

                @Override
                public void onSuccess(AuthorizationStatusResponse result) {
                    // A null permit is treated as a failed operation, true continues normally, and
                    // false marks the card as blocked.
                    if (result.getSelfscanPermit() == null) {
                        handleAuthorizationResponse(WelcomeFragment.this, result, true);
                    } else if (result.getSelfscanPermit()) {
                        handleAuthorizationResponse(WelcomeFragment.this, result, false);
                    } else {
                        updateCardBlockedState(false);
                    }

                    // The progress bar is hidden in all three outcomes; the buttons are re-enabled
                    // only through handleAuthorizationResponse.
                    getBinding().progressbar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Throwable e) {
                    // The error is posted to the UI thread only while the fragment is still
                    // attached to an activity and a context.
                    if (getActivity() != null && getContext() != null) {
                        getActivity().runOnUiThread(new RunOnUiErrorRunnable(4, WelcomeFragment.this, e));
                    }

                    enableButtons(true);
                    getBinding().progressbar.setVisibility(View.GONE);
                }

                @Override
                public void onUnauthorized(String message) {
                    SessionExpiry.forceLogout();
                }
            });
        }
    }

    /**
     * true shows the card as usable; false shows the blocked label and error icon, disables start
     * shopping and turns the card number red.
     */
    public final void updateCardBlockedState(boolean areButtonsEnabled) {
        if (!areButtonsEnabled) {
            // The dialog opens on the first blocked result only, because the flag is cleared right
            // after.
            if (settingsViewModel.getShowDialog()) {
                openErrorDialog();

                settingsViewModel.setShowDialog(false);
            }
        }

        binding.tvCardBlocked.setVisibility(areButtonsEnabled ? View.GONE : View.VISIBLE);
        binding.ivError.setVisibility(areButtonsEnabled ? View.GONE : View.VISIBLE);

        binding.btnStartShopping.setEnabled(areButtonsEnabled);

        // The color needs an activity context, so it is skipped when the fragment is detached.
        if (getActivity() != null) {
            final int colorRes = areButtonsEnabled ? R.color.black : R.color.primaryRed;
            binding.tvCardNumber.setTextColor(ContextCompat.getColor(getActivity(), colorRes));
        }
    }

    /**
     * operationFailed matters only when the user is not authorized; e.g. a null permit with
     * isAuthorized true still proceeds to the cart or the scanner.
     */
    public static void handleAuthorizationResponse(WelcomeFragment fragment, AuthorizationStatusResponse response, boolean operationFailed) {
        if (response.isAuthorized()) {
            // With a valid session the cart is restored; otherwise the buttons are re-enabled and
            // the scanner is launched with no input.
            if (fragment.getSmartShopSessionComponent().isSessionValid()) { // re-open opened shopping list
                fragment.restoreShoppingCart();
            } else {
                fragment.enableButtons(true);
                fragment.getOpenScannerActivity().launch(null);
            }
        } else {
            // A failed check offers a retry that runs the authorization check again.
            if (operationFailed) {
                if (fragment.getContext() != null) {
                    ResponseUtils.openErrorMessageWithRetry(fragment.getContext(),
                            fragment.getString(R.string.error_connection_failed), new AuthorizationStatusRetry(fragment));
                }
            } else {
                // Unread terms open the terms screen; any other codes, and null or empty codes,
                // show the same validation dialog.
                if (response.getValidationCodes() != null && !response.getValidationCodes().isEmpty()) {
                    if (response.getValidationCodes().contains(UserValidationCodes.UNREAD_TERMS)) {
                        BaseIntentFactory.openTermsActivity(fragment.getContext(), false, true, true);
                    } else if (fragment.getContext() != null) {
                        InfoDialog infoDialog = new InfoDialog(fragment.getContext());
                        infoDialog.setDialogText(fragment.getString(R.string.error_authorization_validation));
                        infoDialog.show();
                    }
                } else if (fragment.getContext() != null) {
                    InfoDialog infoDialog = new InfoDialog(fragment.getContext());
                    infoDialog.setDialogText(fragment.getString(R.string.error_authorization_validation));
                    infoDialog.show();
                }
            }

            // Every path that is not authorized re-enables the buttons, after any dialog or screen
            // has been opened.
            fragment.enableButtons(true);
        }
    }
}
