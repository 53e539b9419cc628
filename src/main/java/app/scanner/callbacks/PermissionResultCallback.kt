/*
 * Handles a Boolean activity result: on success it asks for the activity's location permissions if
 * location services are on, and otherwise shows the no-location view; a false result does nothing.
 */
package app.scanner.callbacks

import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import com.daltevan.smartshop.base.utils.makeVisible
import com.daltevan.smartshop.base.views.barcode.NewBarcodeScannerActivity

class PermissionResultCallback(private val activity: NewBarcodeScannerActivity) :
    ActivityResultCallback<Boolean> {

    override fun onActivityResult(isSuccessful: Boolean) {
        if (isSuccessful) {
            if (activity.isLocationEnabled()) {
                // The user's answer comes back to the activity's onRequestPermissionsResult under
                // request code 200.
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
