/*
 * Runs one of three callbacks on a pair of objects, chosen by kind. Kind 0 offers a capture result
 * to a set of listeners and drops those that report they are done. Kind 1 clears a view's surface
 * request and fires its one-shot release listener. Any other value hands a Location to a Consumer.
 */
package app.callbacks;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.SurfaceRequest;

import java.util.HashSet;

import preview.SurfaceReleaseListener;

public final class CaptureResultRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override public final void run() {
        switch (this.kind) {
          case 0: {
              Camera2CameraControlImpl.b listenerSet = (Camera2CameraControlImpl.b) first;
              TotalCaptureResult result = (TotalCaptureResult) second;
              // Finished listeners are gathered here and removed after the loop, because removing
              // from the HashSet while iterating it would throw ConcurrentModificationException.
              HashSet finished = new HashSet<>();
              HashSet listeners = listenerSet.a;
              // listeners returning true are done and get removed
              for (Camera2CameraControlImpl.CaptureResultListener listener : (HashSet<Camera2CameraControlImpl.CaptureResultListener>) listeners) {
                  if (listener.onCaptureResult(result)) {
                      finished.add(listener);
                  }
              }
              if (!finished.isEmpty()) {
                  listeners.removeAll(finished);
              }
              break;
          }
          case 1: {
              androidx.camera.view.e_2 view = (androidx.camera.view.e_2) first;
              SurfaceRequest request = (SurfaceRequest) second;
              SurfaceRequest current = view.h;
              // This is an identity check, so only the request the view still holds is cleared. A
              // late release of an older request leaves a newer h and g in place.
              if (current != null && current == request) {
                  view.h = null;
                  view.g = null;
              }
              androidx.camera.view.c.a_2 listener = view.l;
              if (listener != null) {
                  ((SurfaceReleaseListener) listener).a();
                  // The listener is cleared after the call, so it fires at most once for each
                  // assignment.
                  view.l = null;
              }
              break;
          }
          default: ((androidx.core.util.Consumer) first).accept((android.location.Location) second); break;
        }
    }

    public CaptureResultRunnable(int i, Object first, Object second) {
      this.kind = i;
      this.first = first;
      this.second = second;
    }
}
