/*
 * Replays a failed store-location lookup: keeps the coordinates and location from the first call
 * and passes the same values to getMpcStoreLocation when retry is clicked.
 */
package app.scanner.callbacks

import android.location.Location
import com.daltevan.smartshop.base.utils.ResponseUtils
import com.daltevan.smartshop.base.views.barcode.NewBarcodeScannerActivity

class MpcStoreLocationRetryCallback(
    private val activity: NewBarcodeScannerActivity,
    private val geoLong: String,
    private val geoLat: String,
    private val location: Location

) : ResponseUtils.OnRetryClickCallback {

    override fun onRetryClick() {
        activity.getMpcStoreLocation(geoLong, geoLat, location)
    }
}
