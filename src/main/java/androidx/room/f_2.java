package androidx.room;

import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.connectcard.fragments.WelcomeFragment;

/**
 * Retry after a failed authorization check of the welcome screen: checks the authorization
 * status again.
 */
public final class f_2 implements ResponseUtils.OnRetryClickCallback {

    public final WelcomeFragment fragment;

    public f_2(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRetryClick() {
        fragment.checkAuthorizationStatus();
    }
}
