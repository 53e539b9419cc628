/*
 * Runnable that moves a Camera2CameraControl to the requested enabled state, and acts only when
 * enabled differs from the control's a flag. Disabling replaces f with a fresh
 * Camera2ImplConfig.Builder while holding lock e. It then passes any outstanding completer g, with
 * an inactive message, to a_2.c. Enabling calls c.updateSessionConfig() only when flag b was set,
 * then clears b.
 */
package app.bridge;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraControlActivator implements Runnable {

    public final Camera2CameraControl control;

    public final boolean enabled;

    @Override
    public final void run() {
        Camera2CameraControl camera2CameraControl = control;
        // Running again with the same value changes nothing, so posting the same state twice is
        // harmless.
        if (camera2CameraControl.a != enabled) {
            boolean active = enabled;
            camera2CameraControl.a = active;
            if (!active) {
                synchronized (camera2CameraControl.e) {
                    camera2CameraControl.f = new Camera2ImplConfig.Builder();
                }
                CallbackToFutureAdapter.Completer<Void> completer =
                        camera2CameraControl.g;
                if (completer != null) {
                    androidx.constraintlayout.core.state.a_2.c("The camera control has became inactive.",
                            completer);
                    // g is cleared after the hand-off so this run cannot pass the same completer
                    // on a second time.
                    camera2CameraControl.g = null;
                }
            } else if (camera2CameraControl.b) {
                camera2CameraControl.c.updateSessionConfig();
                camera2CameraControl.b = false;
            }
        }
    }

    public CameraControlActivator(Camera2CameraControl camera2CameraControl, boolean enabled) {
        this.control = camera2CameraControl;
        this.enabled = enabled;
    }
}
