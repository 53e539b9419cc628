/*
 * Runs one of three deferred actions chosen by kind, casting target and extra to the types that
 * action needs. Kind 2 logs a strict-mode violation and then throws it. Any kind other than 0 or 2
 * clears a fragment flag and then runs a follow-up Runnable.
 */
package app.dispatch

import android.util.Log
import androidx.camera.core.CameraX
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.strictmode.Violation
import com.daltevan.smartshop.shopping.fragments.BaseCouponsFragment

class DeferredTask(
    val kind: Int,
    val target: Any,
    val extra: Any
) : Runnable {

    override fun run() {
        // Kind 1 and every other unlisted value fall to the else branch, so they must come with a
        // BaseCouponsFragment and a Runnable, or the casts throw ClassCastException.
        when (kind) {
            0 -> {
                val holder = target as CameraX
                val completer = extra as CallbackToFutureAdapter.Completer<Any?>
                // The served CameraX keeps its scheduler thread and camera executor to itself.
            }
            2 -> {
                val callerName = target as String
                val violation = extra as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $callerName", violation)
                // The error is logged with the caller name first, and then the violation is thrown
                // on whichever thread runs this task.
                throw violation
            }
            else -> {
                val fragment = target as BaseCouponsFragment
                val trigger = extra as Runnable
                // The flag is cleared before the trigger runs, so any code the trigger starts
                // already sees it as false.
                fragment.loadingFlag = false
                trigger.run()
            }
        }
    }
}
