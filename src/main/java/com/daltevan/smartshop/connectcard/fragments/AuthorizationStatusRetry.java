package com.daltevan.smartshop.connectcard.fragments;

import com.daltevan.smartshop.base.utils.ResponseUtils;

/**
 * Retry after a failed authorization check of the welcome screen: checks the authorization
 * status again.
 */
public final class AuthorizationStatusRetry implements ResponseUtils.OnRetryClickCallback {

    public final WelcomeFragment fragment;

    public AuthorizationStatusRetry(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRetryClick() {
        fragment.checkAuthorizationStatus();
    }
}
