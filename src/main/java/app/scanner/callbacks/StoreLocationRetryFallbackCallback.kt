/*
 * Holds the arguments of a store-location call and, when retry is clicked, repeats
 * getStoreLocation with the same coordinates, flag and location, just as
 * StoreLocationRetryCallback does.
 */
package app.scanner.callbacks

import android.location.Location
import com.daltevan.smartshop.base.utils.ResponseUtils
import com.daltevan.smartshop.base.views.barcode.NewBarcodeScannerActivity

class StoreLocationRetryFallbackCallback(
    private val activity: NewBarcodeScannerActivity,
    private val geoLong: String,
    private val geoLat: String,
    private val findNearestExceptSelectedStore: Boolean,
    private val location: Location
) : ResponseUtils.OnRetryClickCallback {

    override fun onRetryClick() {
        activity.getStoreLocation(geoLong, geoLat, findNearestExceptSelectedStore, location)
    }
}
