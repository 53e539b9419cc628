/*
 * Takes a Boolean activity result and, only when it is true, requests the activity's location
 * permissions if location is enabled or reveals the no-location view if it is off.
 */
package app.scanner.callbacks

import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import com.daltevan.smartshop.base.utils.makeVisible
import com.daltevan.smartshop.base.views.barcode.NewBarcodeScannerActivity

class PermissionResultHandler(private val activity: NewBarcodeScannerActivity) :
    ActivityResultCallback<Boolean> {

    override fun onActivityResult(isSuccessful: Boolean) {
        if (isSuccessful) {
            if (activity.isLocationEnabled()) {
                // The grant or denial is delivered to the activity's onRequestPermissionsResult
                // with request code 200.
                ActivityCompat.requestPermissions(
                    activity,
                    NewBarcodeScannerActivity.LOCATION_PERMISSIONS,
                    200
                )
            } else {
                activity.binding.noLocationView.makeVisible()
            }
        }
    }
}
