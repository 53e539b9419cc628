/*
 * Adapts a fixed session-opening call to an AsyncFunction so it can be chained after another
 * future. The owner, camera device, session configuration and output list are captured at
 * construction and passed to j_2.w when the chain reaches this step.
 */
package app.callbacks;

public final class CaptureSessionFunction implements androidx.camera.core.impl.utils.futures.AsyncFunction {
    public final androidx.camera.camera2.internal.j_2 owner;
    public final android.hardware.camera2.CameraDevice device;
    public final androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat sessionConfig;
    public final java.util.List outputs;

    @Override public final com.google.common.util.concurrent.ListenableFuture apply(Object input) {
        // The incoming value is ignored; only the captured fields decide the returned future.
        return androidx.camera.camera2.internal.j_2.w(owner, device, sessionConfig, outputs);
    }

    public CaptureSessionFunction(androidx.camera.camera2.internal.j_2 owner, android.hardware.camera2.CameraDevice device, androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat sessionConfig, java.util.List outputs) {
      this.owner = owner;
      this.device = device;
      this.sessionConfig = sessionConfig;
      this.outputs = outputs;
    }
}
