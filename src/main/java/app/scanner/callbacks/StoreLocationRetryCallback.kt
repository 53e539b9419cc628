/*
 * Retry handler for a failed store-location request: keeps the coordinates, the
 * nearest-except-selected flag and the location, and on a retry click calls getStoreLocation again
 * with those same values.
 */
package app.scanner.callbacks

import android.location.Location
import com.daltevan.smartshop.base.utils.ResponseUtils
import com.daltevan.smartshop.base.views.barcode.NewBarcodeScannerActivity

class StoreLocationRetryCallback(
    private val activity: NewBarcodeScannerActivity,
    private val geoLong: String,
    private val geoLat: String,
    private val findNearestExceptSelectedStore: Boolean,
    private val location: Location

) : ResponseUtils.OnRetryClickCallback {

    override fun onRetryClick() {
        activity.getStoreLocation(
            geoLong,
            geoLat,
            findNearestExceptSelectedStore,
            location
        )
    }
}
