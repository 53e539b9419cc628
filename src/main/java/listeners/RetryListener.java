package listeners;

import com.daltevan.smartshop.base.ScanQrFragment;
import com.daltevan.smartshop.base.utils.ResponseUtils;

/**
 * Retry of a failed cart check on the checkout QR screen, with the same two flags.
 */
public final class RetryListener implements ResponseUtils.OnRetryClickCallback {

    public final ScanQrFragment.ScanResultListener listener;
    public final boolean closeAfter;
    public final boolean showConfirmationDialog;

    public RetryListener(ScanQrFragment.ScanResultListener listener, boolean closeAfter, boolean showConfirmationDialog) {
        this.listener = listener;
        this.closeAfter = closeAfter;
        this.showConfirmationDialog = showConfirmationDialog;
    }

    @Override
    public void onRetryClick() {
        listener.fragment.loadShoppingCart(closeAfter, showConfirmationDialog);
    }
}
