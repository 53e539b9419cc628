/*
 * Result listener of a store lookup by coordinates: success stores the found store in the session
 * and reveals the shop button, an error offers a retry, and an unauthorized answer logs the user
 * out.
 */
package app.scanner.callbacks;

import android.view.View;

import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.base.views.barcode.BarcodeScannerActivity;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.cocos.responseModel.StoreLocation;

import timber.log.Timber;

/**
 * The store near the user (SI) on the old scanner screen: it becomes the session's store and the
 * shop button is shown. A failed lookup offers a retry with the same coordinates.
 */
public final class LocationSearchCallback implements OnServiceResultListener<StoreLocation> {

    public final BarcodeScannerActivity activity;
    /**
     * Coordinates and the scan flag are kept only so a retry can repeat the same request.
     */
    public final String lon;
    public final String lat;
    public final boolean scannedCode;

    public LocationSearchCallback(BarcodeScannerActivity activity, String lon, String lat, boolean scannedCode) {
        this.activity = activity;
        this.lon = lon;
        this.lat = lat;
        this.scannedCode = scannedCode;
    }

    @Override
    public void onSuccess(StoreLocation storeLocation) {
        // The progress bar is hidden on every outcome except unauthorized, before the result is
        // used.
        activity.locationProgressBar.setVisibility(View.GONE);
        activity.sessionComponent.setStoreLocation(storeLocation);
        activity.chooseShopButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable t) {
        Timber.e(t);
        activity.locationProgressBar.setVisibility(View.GONE);
        // The retry sends the lookup again with a fresh listener holding the same arguments, so
        // repeated failures keep offering retries.
        ResponseUtils.handleErrorMessageWithRetry(activity, t, () ->
                activity.commonService.getLocation(lon, lat, scannedCode, new LocationSearchCallback(activity, lon, lat, scannedCode)));
    }

    @Override
    public void onUnauthorized(String message) {
        SessionExpiry.forceLogout();
    }
}
