package observers;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;

import com.daltevan.smartshop.base.BaseIntentFactory;
import com.daltevan.smartshop.base.utils.BarcodeUtils;
import com.daltevan.smartshop.base.utils.DeviceUtils;
import com.daltevan.smartshop.base.utils.TypeOfScan;
import com.daltevan.smartshop.shopping.Event;
import com.daltevan.smartshop.shopping.ShoppingActivity;

/**
 * Opens the scanner for each scanner event of the shopping screen: the Datalogic scanner on
 * Datalogic devices, the camera scanner elsewhere. Both results reach the activity's
 * handleScannedCodeResult. Must be created before the activity is started, because it registers
 * the Datalogic result launcher.
 */
public final class ScannerEventObserver implements Observer<Event<Integer>> {

    public final ShoppingActivity activity;
    public final ActivityResultLauncher<Intent> datalogicLauncher;

    public ScannerEventObserver(ShoppingActivity activity) {
        this.activity = activity;
        this.datalogicLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        String barcode = BarcodeUtils.getBarcode(result.getData());
                        if (barcode != null && !barcode.isEmpty()) {
                            activity.handleScannedCodeResult(barcode);
                        }
                    }
                });
    }

    @Override
    public void onChanged(Event<Integer> event) {
        Integer typeOfScan = event.getContentIfNotHandled();
        if (typeOfScan == null) {
            return;
        }
        if (DeviceUtils.isDatalogic()) {
            datalogicLauncher.launch(BaseIntentFactory.getDatalogicScannerIntent(activity));
        } else {
            activity.launchAllFormatsCodeScanner(new TypeOfScan(typeOfScan).getTitle());
        }
    }
}
