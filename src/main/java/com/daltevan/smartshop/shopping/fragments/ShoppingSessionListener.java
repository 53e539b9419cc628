/*
 * Handles the response when the finish screen loads the shopping session. A valid session is
 * stored in the fragment's session component. A session that reports an error is logged and shown
 * in an InfoDialog. A transport error offers a retry that calls the fragment's
 * getSessionFromServer again.
 */
package com.daltevan.smartshop.shopping.fragments;

import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.base.views.InfoDialog;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.smartShop.SmartShopErrorHandler;

import timber.log.Timber;

public final class ShoppingSessionListener implements OnServiceResultListener {
    public final ShoppingFinishFragment fragment;

    public ShoppingSessionListener(ShoppingFinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object smartShopResult) {
        SmartShopSession resultSession = (SmartShopSession) smartShopResult;
        if (resultSession.getIsError()) {
            // The error type is logged even when the fragment has no context and no dialog is
            // shown.
            Timber.d("Error type: %s", resultSession.getError());
            if (fragment.getContext() != null) {
                InfoDialog dialog = new InfoDialog(fragment.getContext());
                dialog.setDialogText(SmartShopErrorHandler.getErrorText(fragment.getContext(), resultSession.getError()));
                dialog.show();
            }
        } else {
            // The session is stored only when it carries no error flag, so an error response
            // leaves the existing session as it was.
            fragment.sessionComponent.refreshSession(resultSession);
        }
    }

    @Override
    public final void onUnauthorized(String errorMessage) {
        SessionExpiry.forceLogout();
    }

    @Override
    public final void onError(Throwable error) {
        // The retry passes a method reference, so each tap starts a new session request from the
        // fragment.
        ResponseUtils.handleErrorMessageWithRetry(fragment.getContext(), error, fragment::getSessionFromServer);
    }
}
