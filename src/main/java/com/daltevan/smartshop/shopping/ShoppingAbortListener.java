/*
 * Handles the result of the abort-cart request that ShoppingActivity starts after the user
 * confirms leaving. A successful response carrying an error either shows a dialog and keeps the
 * activity open, or, when the basket is no longer available, ends the session and finishes. An
 * error-free response logs the abort, clears the session and the locally kept coupons and cart
 * notification data, opens the card screen and finishes. Transport errors show a message with an
 * OK action or a retry, depending on a build check, and an unauthorized response forces a logout.
 */
package com.daltevan.smartshop.shopping;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.daltevan.smartshop.base.BaseIntentFactory;
import com.daltevan.smartshop.base.utils.BuildConfigUtils;
import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.viewModel.CartItemViewModel;
import com.daltevan.smartshop.base.viewModel.ScannedCouponsViewModel;
import com.daltevan.smartshop.base.views.InfoDialog;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopServiceError;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession;
import com.daltevan.smartshop.webservices.OnServiceResultListener;

import app.callbacks.ErrorActionListener;
import app.callbacks.ErrorRetryListener;

public final class ShoppingAbortListener implements OnServiceResultListener {
    public final ShoppingActivity activity;

    public ShoppingAbortListener(ShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast without a check, so the service must deliver a SmartShopSession here.
        SmartShopSession responseSession = (SmartShopSession) result;
        // The progress bar was made visible just before the request, so every callback hides it
        // first.
        activity.progressBar.setVisibility(View.GONE);
        if (responseSession.getIsError()) {
            // A server response error leaves the session untouched, so the user stays in the
            // shopping screen.
            if (SmartShopServiceError.RESPONSE_ERROR.equals(responseSession.getError().getErrorType())) {
                InfoDialog errorDialog = new InfoDialog(activity);
                errorDialog.setDialogText(activity.getString(R.string.error_connect_to_server));
                errorDialog.show();
            } else if (ResponseUtils.basketIsNotAvailable(responseSession.getError())) {
                ShoppingActivity.logBasketAbort(activity);
                activity.sessionComponent.clearSession();
                activity.finish();
            } else {
                InfoDialog errorDialog = new InfoDialog(activity);
                errorDialog.setDialogText(activity.getString(R.string.error_occurred));
                errorDialog.show();
            }
        } else {
            // Logging runs before clearSession because logBasketAbort reads the basket and store
            // from the session.
            ShoppingActivity.logBasketAbort(activity);
            activity.sessionComponent.clearSession();
            // A provider bound to the activity returns the view models scoped to that activity, so
            // this clears the same data the activity's screens use.
            ViewModelProvider provider = new ViewModelProvider(activity);
            ScannedCouponsViewModel couponsViewModel = provider.get(ScannedCouponsViewModel.class);
            couponsViewModel.deleteAllScannedCoupon();
            CartItemViewModel cartItemViewModel = provider.get(CartItemViewModel.class);
            cartItemViewModel.deleteAllItemNotificationData();
            BaseIntentFactory.openConnectCardActivity(activity, false);
            activity.finish();
        }
    }

    @Override
    public void onError(Throwable serviceError) {
        activity.progressBar.setVisibility(View.GONE);
        // The build check picks between an error message with an OK action and one that offers a
        // retry; both receive this listener.
        if (BuildConfigUtils.isKonzum()) {
            ResponseUtils.handleErrorMessageWithAction(activity, serviceError, R.string.action_ok, new ErrorActionListener(this));
        } else {
            ResponseUtils.handleErrorMessageWithRetry(activity, serviceError, new ErrorRetryListener(2, this));
        }
    }

    @Override
    public void onUnauthorized(String message) {
        // An unauthorized response skips the dialogs and logs the user out of the whole
        // application.
        activity.componentManager.getSmartShopApplication().forceLogout();
    }
}
