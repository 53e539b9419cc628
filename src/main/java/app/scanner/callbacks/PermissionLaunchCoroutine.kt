/*
 * Registers the activity's app-settings launcher, then launches it on the main dispatcher with no
 * input.
 */
package app.scanner.callbacks

import com.daltevan.smartshop.base.views.barcode.NewBarcodeScannerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PermissionLaunchCoroutine(private val activity: NewBarcodeScannerActivity) {

    suspend fun execute() {
        activity.registerAppSettingsLauncher()
        withContext(Dispatchers.Main) {
            // The !! throws if registration left this launcher null.
            activity.startForResultPermission!!.launch(null)
        }
    }
}
