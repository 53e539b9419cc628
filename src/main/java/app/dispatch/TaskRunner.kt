/*
 * Runs one of four tasks chosen by kind: completing a CameraX shutdown future, passing on an
 * image-available event, setting or clearing view tags for a ViewTransition, or binding the QR
 * scanner's preview and analysis use cases to the back camera. Each branch casts target and extra
 * to the types it needs. The scanner branch calls get() on the camera-provider future, which
 * blocks the running thread until that future completes.
 */
package app.dispatch

import android.content.Intent
import android.util.Size
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.motion.widget.ViewTransition
import app.callbacks.CallbackDispatcher
import app.callbacks.CameraStateResolver
import app.scanner.AnalyzerSuccessHandler
import app.scanner.BarcodeFailureHandler
import app.scanner.PassCompletionHandler
import app.scanner.TorchStateObserver
import app.scanner.TorchToggleListener
import com.google.common.util.concurrent.ListenableFuture
import io.github.g00fy2.quickie.QRCodeAnalyzer
import io.github.g00fy2.quickie.QRScannerActivity
import io.github.g00fy2.quickie.utils.MlKitErrorHandler

class TaskRunner(
    // Selects which task run() performs
    val kind: Int,
    val target: Any,
    val extra: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as CameraX
                val completer = extra as CallbackToFutureAdapter.Completer<Void>

                // The future is chosen while holding the lock on holder.b, but it is passed to the
                // completer only after the lock is released. That way, any callbacks that
                // completing the future runs do not run while the lock is held.
                var pendingFuture: ListenableFuture<Void>? = null
                synchronized(holder.b) {
                    // Cancel any pending retry
                    holder.e.removeCallbacksAndMessages("retry_token")

                    // The resolved value picks one of four paths: set k to 4 and finish at once,
                    // refuse with an exception, set k to 4 and start a new future, or hand back
                    // the future already stored in l.
                    when (CameraStateResolver.resolve(holder.k)) {
                        0 -> {
                            holder.k = 4
                            val noOp = Futures.immediateFuture<Void>(null)
                            pendingFuture = noOp
                        }
                        // This throw leaves run() before Futures.propagate is reached, so in this
                        // case the completer is never completed.
                        1 -> throw IllegalStateException(
                            "CameraX could not be shutdown when it is initializing."
                        )
                        2 -> {
                            holder.k = 4
                            val cf = CallbackToFutureAdapter.getFuture(
                                CallbackDispatcher(1, holder)
                            )
                            // The new future is kept in l. The else branch returns whatever l
                            // holds rather than creating another future.
                            holder.l = cf
                            pendingFuture = holder.l
                        }
                        else -> {
                            pendingFuture = holder.l
                        }
                    }
                }
                Futures.propagate(pendingFuture, completer)
            }
            1 -> {
                val tracker = target as ImageListenerHolder
                val listener = extra as ImageReaderProxy.OnImageAvailableListener
                // The listener receives tracker.owner, not the tracker itself.
                listener.onImageAvailable(tracker.owner)
            }
            2 -> {
                val transition = target as ViewTransition
                val views = extra as Array<View>
                // A tag id of -1 is skipped. Otherwise, p stamps every view with the current
                // nanoTime and q resets every view's tag to null.
                if (transition.p != -1) {
                    for (view in views) {
                        view.setTag(transition.p, java.lang.System.nanoTime())
                    }
                }
                if (transition.q != -1) {
                    for (view in views) {
                        view.setTag(transition.q, null)
                    }
                }
            }
            else -> {
                val startListener = target as ListenableFuture<ProcessCameraProvider>
                val activity = extra as QRScannerActivity

                // get() sits outside the try, so only failures from binding the use cases reach
                // the catch below.
                val cameraProvider = startListener.get()
                val previewUseCase = Preview.Builder().build()
                previewUseCase.setSurfaceProvider(
                    activity.binding.previewView.surfaceProvider
                )
                // The analysis use case asks for a 1280x720 target resolution. Its analyzer runs
                // on the activity's analysis executor and gets three handlers built from the use
                // case and the activity.
                val analysisUseCase = ImageAnalysis.Builder()
                    .setTargetResolution(Size(1280, 720))
                    .build()
                    .also {
                        it.setAnalyzer(
                            activity.analysisExecutor,
                            QRCodeAnalyzer(
                                activity.barcodeFormats,
                                AnalyzerSuccessHandler(it, activity),
                                BarcodeFailureHandler(activity),
                                PassCompletionHandler(activity)
                            )
                        )
                    }

                // Unbinding first means only the two use cases bound next stay attached, even if
                // this task runs more than once.
                cameraProvider.unbindAll()
                try {
                    val camera = cameraProvider.bindToLifecycle(
                        activity,
                        CameraSelector.DEFAULT_BACK_CAMERA,
                        previewUseCase,
                        analysisUseCase
                    )
                    activity.binding.overlayView.setVisibility(View.VISIBLE)
                    // The torch control is shown and its state observed only when activity.z is
                    // true and the camera has a flash unit. Otherwise the control is hidden and no
                    // observer is registered.
                    if (activity.z && camera.cameraInfo.hasFlashUnit()) {
                        activity.binding.overlayView.setTorchVisibilityAndOnClick(
                            true,
                            TorchToggleListener(camera)
                        )
                        camera.cameraInfo.torchState.observe(
                            activity,
                            TorchStateObserver(activity)
                        )
                    } else {
                        activity.binding.overlayView.setTorchVisibilityAndOnClick(false)
                    }
                } catch (e: Exception) {
                    activity.binding.overlayView.setVisibility(View.INVISIBLE)
                    // Result code 3 carries the exception under the quickie-exception extra, so
                    // the caller can read why binding failed.
                    activity.setResult(
                        3,
                        Intent().putExtra("quickie-exception", e)
                    )
                    // The activity finishes only when MlKitErrorHandler reports the error as not
                    // resolvable. For resolvable errors, it stays open with the overlay hidden.
                    if (!MlKitErrorHandler.isResolvableError(
                            activity,
                            e
                        )
                    ) {
                        activity.finish()
                    }
                }
            }
        }
    }
}
