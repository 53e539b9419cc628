package androidx.camera.core.impl;

import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.connectcard.fragments.CardAlreadyConnectedFragmentHost;

/**
 * Retry of a failed card transfer (kind 2): target is the transfer call's listener, and the
 * transfer is sent again from its fragment.
 */
public final class k_2 implements ResponseUtils.OnRetryClickCallback {

    public final int kind;
    public final Object target;

    public k_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRetryClick() {
        CardAlreadyConnectedFragmentHost listener = (CardAlreadyConnectedFragmentHost) target;
        listener.fragment.transferCard();
    }
}
