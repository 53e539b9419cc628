package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.datalogic.decode.DecodeResult;
import com.datalogic.decode.ReadListener;
import com.daltevan.smartshop.base.views.DatalogicScanActivity;

/**
 * This class is used to listen the barcode read result
 * from the Datalogic barcode scanner.
 */
public final class BarcodeReadListener implements ReadListener {

    /**
     * The reference to the {@link DatalogicScanActivity} class.
     */
    public final DatalogicScanActivity scanActivity;

    /**
     * Class constructor.
     *
     * @param scanActivity The {@link DatalogicScanActivity} class
     */
    public BarcodeReadListener(DatalogicScanActivity scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public void onRead(DecodeResult decodeResult) {
        // Hand the scanned barcode back to the caller and close the scanner screen
        Intent intent = new Intent();
        // The receiving screen must read these two exact keys. Renaming either one leaves that
        // side without the barcode text or type.
        intent.putExtra("com.datalogic.decode.barcode_string", decodeResult.getText());
        intent.putExtra("com.datalogic.decode.barcode_type", decodeResult.getBarcodeID().name());
        scanActivity.setResult(Activity.RESULT_OK, intent);
        // setResult must run before finish(), or the caller receives RESULT_CANCELED with no data.
        scanActivity.finish();
    }
}
