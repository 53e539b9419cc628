package com.daltevan.smartshop.connectcard.fragments;

import com.daltevan.smartshop.webservices.OnServiceResultListener;

/**
 * The listener of the connection start call in AuthorizationSettingFragment.startCardConnection.
 * this$0 is that fragment, so a retry can start the connection again.
 */
public abstract class AuthorizationSettingFragment$ServiceResultListener implements OnServiceResultListener {

    public final AuthorizationSettingFragment this$0;

    public AuthorizationSettingFragment$ServiceResultListener(AuthorizationSettingFragment fragment) {
        this.this$0 = fragment;
    }
}
