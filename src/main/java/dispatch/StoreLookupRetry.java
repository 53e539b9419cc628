package dispatch;

import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.connectcard.fragments.WelcomeFragment;

/**
 * Retry after a failed store lookup of the welcome screen: looks up the same scanned code again.
 */
public final class StoreLookupRetry implements ResponseUtils.OnRetryClickCallback {

    public final WelcomeFragment fragment;
    public final String scannedCode;

    public StoreLookupRetry(WelcomeFragment fragment, String scannedCode) {
        this.fragment = fragment;
        this.scannedCode = scannedCode;
    }

    @Override
    public final void onRetryClick() {
        fragment.getLocationAndOpenShopping(scannedCode);
    }
}
