/*
 * Turns a terms service response into the terms text of its highest version and passes it to a
 * consumer. Errors and unauthorized results are ignored, so the consumer is called only on
 * success.
 */
package com.daltevan.smartshop.base.views;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.common.responseModel.ApplicationVersions;
import com.daltevan.smartshop.webservices.common.responseModel.TermsResponse;

public final class TermsResultListener implements OnServiceResultListener {
    public final Consumer consumer;

    public TermsResultListener(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onUnauthorized(@Nullable String message) {
    }

    @Override
    public final void onSuccess(Object response) {
        TermsResponse termsResponse = (TermsResponse) response;
        String terms = "";
        // Starting at -1 lets the first entry with a non-negative version win. An empty version
        // list leaves the empty string, which is then passed to the consumer.
        int maxVersion = -1;
        // Keep the terms of the highest version
        for (ApplicationVersions applicationVersions : termsResponse.getApplicationVersions()) {
            // Versions are compared as integers, so "10" beats "9"; for "2", "5", "3" the terms of
            // "5" are kept, and a tie keeps the earlier entry because the comparison is strict. A
            // non-numeric version throws NumberFormatException.
            int version = Integer.parseInt(applicationVersions.getVersion());
            if (maxVersion < version) {
                terms = applicationVersions.getApplicationTerms();
                maxVersion = version;
            }
        }
        consumer.accept(terms);
    }
}
