/*
 * Reads scanned barcode values and barcode formats out of scanner broadcast intents, and turns an
 * encrypted store QR code into store location data. Both intent readers branch on
 * DeviceUtils.isDatalogic: on matching hardware they read the manufacturer's extras, and on other
 * devices they read the app's own EXTRA_ keys. getStoreFromScannedCode returns errors as a value
 * instead of throwing, and it fills the caller's StoreLocation only after both required JSON keys
 * are found.
 */
package com.daltevan.smartshop.base.utils;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopServiceError;
import com.daltevan.smartshop.webservices.cocos.responseModel.StoreLocation;
import com.daltevan.smartshop.webservices.smartShop.SmartShopBarcodeUtils;

import org.json.JSONObject;

import timber.log.Timber;

public class BarcodeUtils {
    public static final String DATALOGIC_BARCODE_TYPE_EXTRA = "com.datalogic.decode.barcode_type";
    public static final String DATALOGIC_BARCODE_EXTRA = "com.datalogic.decode.barcode_string";
    public static final String EXTRA_BARCODE = "EXTRA_BARCODE";
    public static final String EXTRA_ERROR_STRING = "EXTRA_ERROR_STRING";
    public static final String EXTRA_BARCODE_FORMAT = "EXTRA_BARCODE_FORMAT";
    public static final String EXTRA_TYPE_OF_SCAN = "EXTRA_TYPE_OF_SCAN";

    public static String getBarcode(Intent intent) {
        String barcode;
        if (DeviceUtils.isDatalogic()) {
            // A null extras bundle gives a null barcode on this branch. Trimming removes leading
            // and trailing whitespace from the scanner string, and null stays null.
            barcode = intent.getExtras() != null ? intent.getExtras().getString(DATALOGIC_BARCODE_EXTRA) : null;
            if (barcode != null) {
                barcode = barcode.trim();
            }
        } else {
            barcode = intent.getExtras().getString(EXTRA_BARCODE);
        }
        return barcode;
    }

    /**
     * On matching hardware, the scanner's type string is mapped through SmartShopBarcodeUtils. On
     * other devices, or when extras are null, the fixed value from getBarcodeDefaultFormat is
     * returned.
     */
    public static int getBarcodeFormat(Intent intent) {
        return DeviceUtils.isDatalogic() && intent.getExtras() != null
                ? SmartShopBarcodeUtils.getVisionBarcodeFromDatalogic(intent.getExtras().getString(DATALOGIC_BARCODE_TYPE_EXTRA))
                : getBarcodeDefaultFormat();
    }

    /**
     * Returns null on success. It returns UNKNOWN_STORE on any failure: a missing SHOPEVOLUTION
     * object, a missing siteId, or any exception from decrypting or parsing, which is logged. The
     * StoreLocation argument is changed in place.
     */
    @Nullable
    public static SmartShopServiceError getStoreFromScannedCode(String code, StoreLocation storeLocation) {
        try {
            String decodedCode = SmartShopSecurityUtils.decrypt(code);
            JSONObject jsonObject = new JSONObject(decodedCode);
            if (!jsonObject.has("SHOPEVOLUTION")) {
                return SmartShopServiceError.UNKNOWN_STORE;
            }

            JSONObject jsonInternal = jsonObject.getJSONObject("SHOPEVOLUTION");
            if (!jsonInternal.has("siteId")) {
                return SmartShopServiceError.UNKNOWN_STORE;
            }

            // The siteId is copied into the sapoe only when the settings component enables
            // useSapoeFromQrCode. geoLong and geoLat are written in every successful case, and
            // optString and optInt fall back to defaults instead of throwing when a key is
            // missing.
            if (BaseComponentManager.getInstance().getSettingsComponent().useSapoeFromQrCode()) {
                storeLocation.setSapoe(jsonInternal.optInt("siteId"));
            }
            storeLocation.setGeoLong(jsonInternal.optString("geoLong"));
            storeLocation.setGeoLat(jsonInternal.optString("geoLat"));
            return null;
        } catch (Exception ex) {
            Timber.e(ex);
            return SmartShopServiceError.UNKNOWN_STORE;
        }
    }

    @VisibleForTesting()
    public static int getBarcodeDefaultFormat() {
        // EAN-13
        return 32;
    }
}
