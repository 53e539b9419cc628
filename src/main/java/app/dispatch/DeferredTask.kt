package app.dispatch

import android.util.Log
import androidx.camera.core.CameraX
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.strictmode.Violation
import com.daltevan.smartshop.shopping.fragments.BaseCouponsFragment
import java.util.concurrent.Executor

class DeferredTask(
    val kind: Int,
    val target: Any,
    val extra: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as CameraX
                val completer = extra as CallbackToFutureAdapter.Completer<Any?>
                // With holder.f null nothing runs and completer is never set.
                if (holder.f != null) {
                    val cameraExecutor = holder.d
                    if (cameraExecutor is ExecutorShutdownHolder) {
                        val shutdownHolder = cameraExecutor as ExecutorShutdownHolder
                        // The check and shutdown run under one lock so two callers cannot both
                        // shut the executor down.
                        synchronized(shutdownHolder.lock) {
                            if (!shutdownHolder.executorService.isShutdown) {
                                shutdownHolder.executorService.shutdown()
                            }
                        }
                    }
                    // Quits only after the executor is shut down; completer is set last.
                    holder.f.quit()
                    completer.set(null)
                }
            }
            1 -> {
                val holder = target as LocationManagerCompat.h
                val executor = extra as Executor
                // If holder.c no longer equals the executor this task carried, onStopped is
                // skipped.
                if (holder.c == executor) {
                    holder.b.onStopped()
                }
            }
            2 -> {
                val callerName = target as String
                val violation = extra as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $callerName", violation)
                // Logged before throwing because the throw propagates on whatever thread runs this
                // task.
                throw violation
            }
            else -> {
                val fragment = target as BaseCouponsFragment
                val trigger = extra as Runnable
                // Cleared before trigger runs, so trigger sees loadingFlag false.
                fragment.loadingFlag = false
                trigger.run()
            }
        }
    }
}
