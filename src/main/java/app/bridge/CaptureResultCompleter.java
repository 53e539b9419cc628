/*
 * Capture-result listener that completes a Camera2CameraControl's pending completer g once a
 * result arrives whose request carries the matching tag. The request's TagBundle must hold, under
 * key "Camera2CameraControl", an Integer equal to g's hashCode. On a match g is cleared first, and
 * the completer is set to null only after the matching block.
 */
package app.bridge;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.TagBundle;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureResultCompleter implements Camera2CameraControlImpl.CaptureResultListener {

    public final Camera2CameraControl camera2Control;

    public CaptureResultCompleter(Camera2CameraControl camera2CameraControl) {
        camera2Control = camera2CameraControl;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        Camera2CameraControl camera2CameraControl = camera2Control;
        CallbackToFutureAdapter.Completer matchedCompleter = null;
        if (camera2CameraControl.g != null) {
            Object tag = totalCaptureResult.getRequest().getTag();
            if (tag instanceof TagBundle) {
                // A bundle without this key yields null, so the result is ignored; a value that is
                // not an Integer throws ClassCastException.
                Integer requestTag = (Integer) ((TagBundle) tag).getTag("Camera2CameraControl");
                if (requestTag != null && requestTag.equals(camera2CameraControl.g.hashCode())) {
                    CallbackToFutureAdapter.Completer completer = camera2CameraControl.g;
                    camera2CameraControl.g = null;
                    matchedCompleter = completer;
                }
            }
        }
        if (matchedCompleter != null) {
            matchedCompleter.set(null);
        }
        return false;
    }
}
