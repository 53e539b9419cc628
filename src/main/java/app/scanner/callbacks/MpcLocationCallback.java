/*
 * Result listener of the MPC store lookup: the response is mapped to the app's store location
 * model and put in the session, a failure offers a retry through the MPC service, and an
 * unauthorized answer logs the user out.
 */
package app.scanner.callbacks;

import android.view.View;

import com.daltevan.smartshop.base.utils.DataMapperKt;
import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.base.views.barcode.BarcodeScannerActivity;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.mpc.response.location.MpcLocationResponse;

import timber.log.Timber;

/**
 * The store near the user (RS) on the old scanner screen: it becomes the session's store and the
 * shop button is shown. A failed lookup offers a retry with the same coordinates.
 */
public final class MpcLocationCallback implements OnServiceResultListener<MpcLocationResponse> {

    public final BarcodeScannerActivity activity;
    /**
     * Kept only so a retry can repeat the request with the same coordinates.
     */
    public final String lon;
    public final String lat;

    public MpcLocationCallback(BarcodeScannerActivity activity, String lon, String lat) {
        this.activity = activity;
        this.lon = lon;
        this.lat = lat;
    }

    @Override
    public void onSuccess(MpcLocationResponse response) {
        activity.locationProgressBar.setVisibility(View.GONE);
        // The mapper turns the MPC response into the same StoreLocation type the other lookup
        // stores, so later code sees one model.
        activity.sessionComponent.setStoreLocation(DataMapperKt.getStoreLocation(response));
        activity.chooseShopButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable t) {
        Timber.e(t);
        activity.locationProgressBar.setVisibility(View.GONE);
        // Each retry builds a fresh listener with the same coordinates, so a repeated failure
        // offers another retry.
        ResponseUtils.handleErrorMessageWithRetry(activity, t, () ->
                activity.compManager.getSmartShopComponent().getMpcService().getLocation(lon, lat, new MpcLocationCallback(activity, lon, lat)));
    }

    @Override
    public void onUnauthorized(String message) {
        SessionExpiry.forceLogout();
    }
}
