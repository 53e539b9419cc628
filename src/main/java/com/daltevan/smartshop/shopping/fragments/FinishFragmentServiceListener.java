/*
 * Enables or disables the finish screen's pay switch from a service result and turns its label
 * black or grey to match. Only a successful response with non-null data enables the switch. An
 * error or a null payload disables it, and an unauthorized reply forces logout.
 */
package com.daltevan.smartshop.shopping.fragments;

import androidx.core.content.ContextCompat;

import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.shopping.R;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.cocos.responseModel.GenericObjectResponse;

public final  class FinishFragmentServiceListener implements OnServiceResultListener {
    public final ShoppingFinishFragment fragment;

    @Override
    public final void onError(final Throwable e) {
        this.fragment.payWithMpaySwitch.setEnabled(false);
        // The fragment may already be detached when the result arrives, so the colour is looked up
        // only while a context exists. The switch state is set either way.
        if (this.fragment.getContext() != null) {
            this.fragment.switchTextView.setTextColor(ContextCompat.getColor(this.fragment.getContext(), R.color.grey_a6));
        }
    }

    @Override
    public final void onSuccess(final Object response) {
        if (((GenericObjectResponse)response).getData() != null) {
            this.fragment.payWithMpaySwitch.setEnabled(true);
            if (this.fragment.getContext() != null) {
                this.fragment.switchTextView.setTextColor(ContextCompat.getColor(this.fragment.getContext(), R.color.black));
            }
        }
        else {
            this.fragment.payWithMpaySwitch.setEnabled(false);
            if (this.fragment.getContext() != null) {
                this.fragment.switchTextView.setTextColor(ContextCompat.getColor(this.fragment.getContext(), R.color.grey_a6));
            }
        }
    }

    @Override
    public final void onUnauthorized(final String message) {
        SessionExpiry.forceLogout();
    }

    public FinishFragmentServiceListener(final ShoppingFinishFragment fragment) {
        this.fragment = fragment;
    }
}
