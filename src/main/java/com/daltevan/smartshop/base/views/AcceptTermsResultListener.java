/*
 * Adapts a web service result callback into two Consumers for the terms acceptance flow. Errors go
 * to the error consumer, and success always hands TRUE to the success consumer without inspecting
 * the response. An unauthorized result forces a logout without calling either consumer.
 */
package com.daltevan.smartshop.base.views;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.mpc.response.MpcChangeMemberResponse;

public final class AcceptTermsResultListener implements OnServiceResultListener {
    public final Consumer errorConsumer;
    public final Consumer successConsumer;

    public AcceptTermsResultListener(Consumer errorConsumer, Consumer successConsumer) {
        this.errorConsumer = errorConsumer;
        this.successConsumer = successConsumer;
    }

    @Override
    public final void onError(Throwable error) {
        this.errorConsumer.accept(error);
    }

    @Override
    public final void onUnauthorized(@Nullable String message) {
        SessionExpiry.forceLogout();
    }

    @Override
    public final void onSuccess(Object response) {
        MpcChangeMemberResponse mpcChangeMemberResponse = (MpcChangeMemberResponse) response;
        this.successConsumer.accept(Boolean.TRUE);
    }
}
