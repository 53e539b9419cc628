package com.daltevan.smartshop.webservices.smartShop;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;

import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopResponseError;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopServiceError;
import com.daltevan.smartshop.webservices.R;

/**
 * Class responsible for handling error types
 */
public class SmartShopErrorHandler {

    /**
     * A detailed error code always wins over the server message text. Without a code, a null,
     * empty or literal "null" message falls back to error_unknown.
     */
    private static String getDetailedMessage(Context context, SmartShopResponseError error, int customErrorStringId) {
        if (error.getErrorCode() != null) { //If error has detailed error code, try to get localized error message for that code
            return context.getString(getErrorCodeString(error, customErrorStringId));
        }

        if (null == error.getMessage() || error.getMessage().isEmpty() || error.getMessage().equals("null")) { //Error doesn't have error code, but also doesn't have any message
            return context.getString(R.string.error_unknown);
        }

        String errorMessage = error.getMessage(); //If error doesn't have code, just return error message


        /*
         * Code below makes sure that any HTML tags in the error message get removed
         * from the displayed description
         */
        Spanned messageSpanned = Html.fromHtml(errorMessage);

        return Html.fromHtml(messageSpanned.toString()).toString();
    }


    /**
     * Stores the text under "description", the key getErrorDescription reads. Both must change
     * together.
     */
    public static Bundle getErrorBundle(Context context, SmartShopResponseError error) {
        Bundle errorBundle = new Bundle();
        errorBundle.putCharSequence("description", getErrorText(context, error));

        return errorBundle;
    }


    /**
     * Return detailed error code if it exists, returning default value if it doesn't
     *
     * @param error              - full error object being analyzed
     * @param defaultStringCode  - default return value when there is no available value
     * @return int defaultStringCode when there is no available detailed error code, and actual valued detailed error code in other scenario
     */
    private static int getErrorCodeString(SmartShopResponseError error, int defaultStringCode) {
        // getDetailedMessage only calls this after its own null check, so there the default is
        // never returned.
        if (error.getErrorCode() != null) {
            return error.getErrorCode().getStringId();
        }

        return defaultStringCode;
    }


    /**
     * Returns null for a null bundle, and also for a bundle without a "description" entry.
     */
    public static String getErrorDescription(Bundle errorBundle) {
        if (errorBundle == null) {
            return null;
        }

        return errorBundle.getString("description");
    }


    /**
     * The Message carries messageId in what and the same "description" bundle that getErrorBundle
     * builds.
     */
    public static Message getErrorMessage(Context context, SmartShopResponseError error, int messageId) {
        Message message = new Message();
        message.what = messageId;

        Bundle bundle = new Bundle();
        bundle.putCharSequence("description", getErrorText(context, error));

        message.setData(bundle);

        return message;
    }


    /**
     * Get appropriate error message text based on server error type
     *
     * @param context - calling context
     * @param error   - response error we need message for
     * @return localized error message
     */
    public static String getErrorText(Context context, SmartShopResponseError error) {
        int errorStringId;

        if (error == null || error.getErrorType() == null) { //If error is malformed, return unknown error
            errorStringId = R.string.error_unknown;
        } else {
            SmartShopServiceError errorType = error.getErrorType(); //If we have error type, we can try to resolve it

            switch (errorType) {
                case INTERNAL_ERROR:
                    errorStringId = R.string.error_internal;
                    break;
                case STORE_ITEM_NOT_FOUND:
                    // Returns early so a detailed code or server message is shown instead of the
                    // generic string passed in.
                    return getDetailedMessage(context, error, R.string.error_barcode_not_found);
                case SERVER_ERROR:
                    errorStringId = R.string.error_server;
                    break;
                case PARSING_ERROR:
                    errorStringId = R.string.error_parsing;
                    break;
                case UNKNOWN:
                    // Returns the server message verbatim, unlike getDetailedMessage. HTML is not
                    // stripped, and an empty or "null" string is returned as is.
                    if (error.getMessage() != null) {
                        return error.getMessage();
                    } else {
                        errorStringId = R.string.error_server;
                    }
                    break;
                case DELETE_ITEM_NOT_FOUND:
                    return getDetailedMessage(context, error, R.string.error_deleteItemNotFoundCmd);
                // Every other type, including ones unknown to getErrorTextInvalidData, goes
                // through that mapping and ends at error_invalid_data at worst.
                default:
                    errorStringId = getErrorTextInvalidData(error);
            }
        }

        return context.getString(errorStringId);
    }


    /* Helper method for getting error message based on invalid data error type */
    private static int getErrorTextInvalidData(SmartShopResponseError error) {
        return getErrorTextInvalidData(error.getErrorType());
    }


    /**
     * errorType must not be null, because switching on a null enum throws NullPointerException.
     * getErrorText only calls this after its own null check.
     */
    public static int getErrorTextInvalidData(SmartShopServiceError errorType) {
        int errorStringId;

        switch (errorType) {
            case BLOCKED_LOYALTY_CARD:
                errorStringId = R.string.error_loyalty_card_blocked;
                break;
            case UNKNOWN_LOYALTY_CARD:
                errorStringId = R.string.customer_remote_dialog_invalid;
                break;
            case UNKNOWN_CART_ITEM_CODE:
                errorStringId = R.string.error_unknown_cart_item_code;
                break;
            case UNKNOWN_STORE:
                errorStringId = R.string.error_store_remote_validation;
                break;
            case REJECTED_STORE_CODE:
                errorStringId = R.string.error_storeItemRejectedCmd;
                break;
            case INVALID_STORE_CODE:
                errorStringId = R.string.error_storeItemNotFoundCmd;
                break;
            case SHOPPING_CART_CLOSED:
                errorStringId = R.string.error_shoppingClosedException;
                break;
            case SHOPPING_CART_FROZEN:
                errorStringId = R.string.error_shoppingFrozenException;
                break;
            case DELETE_ITEM_NOT_SHOPPED:
                errorStringId = R.string.error_deleteItemNotShoppedCmd;
                break;
            case CUSTOMER_REJECTED:
                errorStringId = R.string.error_customer_validation;
                break;
            case REVIEW_ITEM_NOT_FOUND:
                errorStringId = R.string.error_review_item_not_found;
                break;
            default:
                errorStringId = R.string.error_invalid_data;
        }

        return errorStringId;
    }


    /**
     * Same Message layout as the other overload, but the text comes from a string resource id
     * instead of a server error.
     */
    public static Message getErrorMessage(Context context, int description, int messageId) {
        Message message = new Message();
        message.what = messageId;

        Bundle bundle = new Bundle();
        bundle.putCharSequence("description", context.getString(description));

        message.setData(bundle);

        return message;
    }
}
