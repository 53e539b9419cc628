package app.scanner.callbacks;

import androidx.lifecycle.Observer;

import com.daltevan.smartshop.base.views.barcode.BarcodeScannerActivity;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

/**
 * Returns the first detected barcode of the old scanner screen to its caller.
 */
public final class DetectedBarcodeObserver implements Observer<FirebaseVisionBarcode> {

    public final BarcodeScannerActivity activity;

    public DetectedBarcodeObserver(BarcodeScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(FirebaseVisionBarcode barcode) {
        if (barcode != null) {
            activity.returnBarcodeResult(barcode);
        }
    }
}
