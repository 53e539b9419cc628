/*
 * Classifies SmartShop error responses and shows InfoDialog popups for errors. The boolean helpers
 * inspect a SmartShopResponseError's type, code and message data. The dialog helpers take their
 * text from a Throwable through getErrorMessage, from a ResponseStatus, or from a given string,
 * and connect the dialog buttons to the caller's callbacks. Every dialog helper does nothing when
 * the context is null.
 */
package com.daltevan.smartshop.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.daltevan.smartshop.base.R;
import com.daltevan.smartshop.base.views.InfoDialog;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopMessageData;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopMessageDataMetadata;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopResponseError;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopServiceError;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopServiceErrorCode;

import org.jetbrains.annotations.NotNull;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ResponseUtils {

    /**
     * An EXCEPTION error counts only with code X0001. Any other type counts when it is
     * SHOPPING_CART_CLOSED, SHOPPING_CART_FROZEN, FREEZE_KO or MISSING_ENDPOINT. Calling equals on
     * the constants means a null type or code gives false instead of throwing.
     */
    public static boolean basketIsNotAvailable(@NotNull SmartShopResponseError errorResponse) {

        SmartShopServiceError errorType = errorResponse.getErrorType();
        SmartShopServiceErrorCode errorCode = errorResponse.getErrorCode();
        if (SmartShopServiceError.EXCEPTION.equals(errorType))
            return SmartShopServiceErrorCode.X0001.equals(errorCode);
        else
            return SmartShopServiceError.SHOPPING_CART_CLOSED.equals(errorType)
                    || SmartShopServiceError.SHOPPING_CART_FROZEN.equals(errorType)
                    || SmartShopServiceError.FREEZE_KO.equals(errorType)
                    || SmartShopServiceError.MISSING_ENDPOINT.equals(errorType);
    }

    /**
     * Uses the one-argument InfoDialog constructor, so no click callback is attached.
     */
    public static void handleErrorMessage(@Nullable Context context, @NonNull Throwable t) {

        if (context != null) {
            InfoDialog dialog = new InfoDialog(context);
            dialog.setDialogText(getErrorMessage(context, t));
            dialog.show();
        }
    }

    public static void handleErrorMessageWithRetry(@Nullable Context context, @NonNull Throwable t, @NonNull OnRetryClickCallback callback) {

        if (context != null) {
            // Only the OK button, relabelled action_retry, calls onRetryClick. Cancel is ignored,
            // so the caller is not told when the user declines.
            InfoDialog dialog = new InfoDialog(context, new InfoDialog.DialogButtonClickCallback() {
                @Override
                public void dialogOkClick() {
                    callback.onRetryClick();
                }

                @Override
                public void dialogCancelClick() {
                    // no-op
                }
            });
            dialog.setDialogText(getErrorMessage(context, t));
            dialog.setButtonText(context.getString(R.string.action_retry));
            dialog.show();
        }
    }

    public static void handleErrorMessageWithAction(@Nullable Context context, @NonNull Throwable t, @StringRes int buttonTextRes, @NonNull OnDismissCallback callback) {

        if (context != null) {
            // Both buttons call onDismiss, so the callback runs whichever button is pressed. Only
            // the label passed to setButtonText comes from buttonTextRes.
            InfoDialog dialog = new InfoDialog(context, new InfoDialog.DialogButtonClickCallback() {
                @Override
                public void dialogOkClick() {
                    callback.onDismiss();
                }

                @Override
                public void dialogCancelClick() {
                    callback.onDismiss();
                }
            });
            dialog.setDialogText(getErrorMessage(context, t));
            dialog.setButtonText(context.getString(buttonTextRes));
            dialog.show();
        }
    }

    /**
     * UnknownHostException maps to the internet-required message. ConnectException or
     * SocketTimeoutException maps to the generic server message. Any other Throwable maps to
     * error_occurred.
     */
    public static String getErrorMessage(@NonNull Context context, @NonNull Throwable t) {

        if (t instanceof UnknownHostException) {
            return context.getString(R.string.error_internet_connection_required);
        } else if ((t instanceof ConnectException) || (t instanceof SocketTimeoutException)) {
            return context.getString(R.string.error_server_generic);
        } else {
            return context.getString(R.string.error_occurred);
        }
    }

    /**
     * A null status falls back to DEFAULT's description, so the dialog text always comes from a
     * ResponseStatus resource.
     */
    public static void openDialog(@Nullable Context context, ResponseStatus responseStatus) {
        if (context != null) {
            InfoDialog dialog = new InfoDialog(context);
            String text = responseStatus != null ?
                    context.getString(responseStatus.getStatusDescription())
                    : context.getString(ResponseStatus.DEFAULT.getStatusDescription());
            dialog.setDialogText(text);
            dialog.show();
        }
    }

    public static void openErrorMessage(@Nullable Context context, String error) {

        if (context != null) {
            InfoDialog dialog = new InfoDialog(context);
            dialog.setDialogText(error);
            dialog.show();
        }
    }

    /**
     * Wires the buttons the same way as handleErrorMessageWithRetry, but shows text supplied by
     * the caller instead of text derived from a Throwable.
     */
    public static void openErrorMessageWithRetry(@Nullable Context context, String error, @NonNull OnRetryClickCallback callback) {

        if (context != null) {
            InfoDialog dialog = new InfoDialog(context, new InfoDialog.DialogButtonClickCallback() {
                @Override
                public void dialogCancelClick() {
                    // no-op
                }

                @Override
                public void dialogOkClick() {
                    callback.onRetryClick();
                }
            });
            dialog.setDialogText(error);
            dialog.setButtonText(context.getString(R.string.action_retry));
            dialog.show();
        }
    }

    /**
     * Precondition: the error and its error type must be non-null, because equals is called on
     * getErrorType directly.
     */
    public static boolean rejectedStoreCode(SmartShopResponseError error) {
        return error.getErrorType().equals(SmartShopServiceError.REJECTED_STORE_CODE);
    }

    /**
     * True only for a REJECTED_STORE_CODE error whose message data exists and has type
     * CUSTOMER_CONFIRMATION_REQUEST. rejectedStoreCode runs first, so the same non-null type
     * precondition applies.
     */
    public static boolean quantityConfirmationRequired(SmartShopResponseError error) {
        SmartShopMessageData messageData = error.getMessageData();

        return rejectedStoreCode(error) && messageData != null &&
                messageData.getType() == SmartShopMessageDataMetadata.ValidType.CUSTOMER_CONFIRMATION_REQUEST;
    }

    /**
     * Called by the OK button of the retry dialogs.
     */
    public interface OnRetryClickCallback {

        void onRetryClick();
    }

    /**
     * Called by either button of the dialog from handleErrorMessageWithAction.
     */
    public interface OnDismissCallback {

        void onDismiss();
    }
}
