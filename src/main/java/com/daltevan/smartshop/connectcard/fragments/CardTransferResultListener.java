package com.daltevan.smartshop.connectcard.fragments;

import com.daltevan.smartshop.webservices.OnServiceResultListener;

/**
 * The listener of the card transfer call in CardAlreadyConnectedFragment.transferCard. It keeps its
 * fragment, so the dialog callback and the retry can reach it.
 */
public abstract class CardTransferResultListener implements OnServiceResultListener {

    public final CardAlreadyConnectedFragment fragment;

    public CardTransferResultListener(CardAlreadyConnectedFragment fragment) {
        this.fragment = fragment;
    }
}
