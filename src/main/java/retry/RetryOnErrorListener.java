package retry;

import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.connectcard.fragments.ConnectCardFragment;

/**
 * Retry after a failed card status check (kind 1): checks the connection status again.
 */
public final class RetryOnErrorListener implements ResponseUtils.OnRetryClickCallback {

    public final int kind;
    public final ConnectCardFragment fragment;

    public RetryOnErrorListener(int kind, ConnectCardFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRetryClick() {
        fragment.checkConnectionStatus();
    }
}
