/*
 * Activity that themes itself from the store location and, on Datalogic devices, listens to the
 * hardware barcode reader only while in the foreground. The read listener is attached in onResume
 * and removed in onPause. The BarcodeManager is discarded on pause and recreated on the next
 * resume.
 */
package com.daltevan.smartshop.base.views;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.datalogic.decode.BarcodeManager;
import com.daltevan.smartshop.base.R;
import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.utils.DeviceUtils;
import com.daltevan.smartshop.base.utils.ThemeUtilKt;

import app.listeners.BarcodeReadListener;

public class DatalogicScanActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public BarcodeReadListener readListener;
    public BarcodeManager barcodeManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the inflated layout
        // picks it up.
        setTheme(ThemeUtilKt.getTheme(BaseComponentManager.getInstance().getSettingsComponent().getStoreLocation()));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datalogic_scan);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both fields are only set up in onResume, so the null checks cover a pause that comes
        // before any resume has prepared them.
        if (DeviceUtils.isDatalogic() && barcodeManager != null && readListener != null) {
            barcodeManager.removeReadListener(readListener);
            barcodeManager = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (DeviceUtils.isDatalogic()) {
            if (barcodeManager == null) barcodeManager = new BarcodeManager();

            // A fresh listener is created on every resume; the one from the previous resume was
            // already removed in onPause.
            readListener = new BarcodeReadListener(this);
            barcodeManager.addReadListener(readListener);
        }
    }
}
