package retry;

import com.daltevan.smartshop.MercatorFlow;
import com.daltevan.smartshop.base.utils.ResponseUtils;

/**
 * Retry after a failed cart restore: checks the user again, as MpcFlow does.
 */
public final class RetryListener implements ResponseUtils.OnRetryClickCallback {
    public final MercatorFlow flow;

    public RetryListener(MercatorFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onRetryClick() {
        flow.checkUserAndLoadActivity();
    }
}
