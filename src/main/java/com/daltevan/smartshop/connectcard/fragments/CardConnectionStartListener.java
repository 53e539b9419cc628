package com.daltevan.smartshop.connectcard.fragments;

import com.daltevan.smartshop.webservices.OnServiceResultListener;

/**
 * The listener of the connection start call in AuthorizationSettingFragment.startCardConnection.
 * fragment is that fragment, so a retry can start the connection again. (A field named this$0
 * would clash with the one javac makes for the anonymous subclass.)
 */
public abstract class CardConnectionStartListener implements OnServiceResultListener {

    public final AuthorizationSettingFragment fragment;

    public CardConnectionStartListener(AuthorizationSettingFragment fragment) {
        this.fragment = fragment;
    }
}
