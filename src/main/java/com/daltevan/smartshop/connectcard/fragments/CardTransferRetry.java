package com.daltevan.smartshop.connectcard.fragments;

import com.daltevan.smartshop.base.utils.ResponseUtils;

/**
 * Retry of a failed card transfer (kind 2): target is the transfer call's listener, and the
 * transfer is sent again from its fragment.
 */
public final class CardTransferRetry implements ResponseUtils.OnRetryClickCallback {

    public final int kind;
    public final Object target;

    public CardTransferRetry(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRetryClick() {
        CardTransferResultListener listener = (CardTransferResultListener) target;
        listener.fragment.transferCard();
    }
}
