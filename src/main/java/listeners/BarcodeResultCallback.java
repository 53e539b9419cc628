/*
 * Receives the scanner activity result and passes the scanned barcode to the fragment's
 * getLocationAndOpenShopping.
 */
package listeners;

import androidx.activity.result.ActivityResultCallback;

import com.daltevan.smartshop.base.utils.BarcodeScannerResult;
import com.daltevan.smartshop.connectcard.fragments.CommonWelcomeFragment;

public final class BarcodeResultCallback implements ActivityResultCallback<BarcodeScannerResult> {

    public final CommonWelcomeFragment fragment;

    public BarcodeResultCallback(CommonWelcomeFragment commonWelcomeFragment) {
        this.fragment = commonWelcomeFragment;
    }

    @Override
    public final void onActivityResult(BarcodeScannerResult result) {
        // A null result or a false handle flag ends the call without any action.
        if (result != null && result.getHandleResult()) {
            fragment.getLocationAndOpenShopping(result.getBarcode());
        }
    }
}
