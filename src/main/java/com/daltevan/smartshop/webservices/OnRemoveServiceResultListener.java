/*
 * Adapts a session listener into a countdown. Each successful response not flagged as an error
 * lowers the remaining count, never below zero, and the callback gets the response with the
 * updated count. Errors are forwarded unchanged, and unauthorized results are dropped.
 */
package com.daltevan.smartshop.webservices;

import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession;

public class OnRemoveServiceResultListener implements OnServiceResultListener<SmartShopSession> {

    private final OnResult callback;
    /**
     * Remaining count, starting from the constructor value: 2 becomes 1 and then 0 across two
     * non-error successes, and stays 0 after that.
     */
    private int count;

    public OnRemoveServiceResultListener(int count, OnResult callback) {
        this.count = count;
        this.callback = callback;
    }

    @Override
    public void onSuccess(SmartShopSession response) {
        if (!response.getIsError()) {
            if (count > 0) {
                count--;
            }
        }

        callback.onSuccess(response, count);
    }

    @Override
    public void onError(Throwable throwable) {
        callback.onError(throwable);
    }

    /**
     * Unauthorized results reach neither callback method, so the OnResult caller is not notified.
     */
    @Override
    public void onUnauthorized(String message) {
    }

    public interface OnResult {
        void onSuccess(SmartShopSession response, int count);

        void onError(Throwable throwable);
    }

}
