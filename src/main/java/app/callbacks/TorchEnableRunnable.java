/*
 * Applies a torch request on the camera's executor. If camera.e is false, it posts 0 through l_2.a
 * and fails the completer with OperationCanceledException. Otherwise it stores the flag, passes it
 * to a.c, posts 1 or 0, and keeps the completer in f rather than completing it here.
 */
package app.callbacks;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;

public final class TorchEnableRunnable implements Runnable {
    public final androidx.camera.camera2.internal.l_2 camera;
    public final androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer;
    public final boolean enable;

    @Override public final void run() {
        boolean active = camera.e;
        MutableLiveData<Integer> torchState = camera.b;
        if (!active) {
            androidx.camera.camera2.internal.l_2.a(torchState, 0);
            completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
        } else {
            // true maps to 1 and false to 0, and the same value goes to g, to a.c and to the live
            // data.
            int state = this.enable ? 1 : 0;
            camera.g = state != 0;
            camera.a.c(state != 0);
            androidx.camera.camera2.internal.l_2.a(torchState, state);
            // a pending request is superseded by this one
            CallbackToFutureAdapter.Completer<Void> previous = camera.f;
            if (previous != null) {
                // The older completer in f is handed to a_2.c with a message before f is replaced,
                // so it is not simply dropped.
                androidx.constraintlayout.core.state.a_2.c("There is a new enableTorch being set", previous);
            }
            camera.f = completer;
        }
    }

    public TorchEnableRunnable(androidx.camera.camera2.internal.l_2 camera, androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer, boolean enable) {
      this.camera = camera;
      this.completer = completer;
      this.enable = enable;
    }
}
