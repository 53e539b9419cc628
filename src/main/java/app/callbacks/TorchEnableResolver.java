/*
 * Wraps a torch on/off request as a future. attachCompleter hands the flag and the completer to a
 * TorchEnableRunnable run on camera.d, and returns "enableTorch: true" or "enableTorch: false" as
 * its tag.
 */
package app.callbacks;

public final class TorchEnableResolver implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver {
    public final androidx.camera.camera2.internal.l_2 camera;
    public final boolean enabled;

    @Override public final Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        TorchEnableRunnable runnable = new TorchEnableRunnable(camera, completer, enabled);
        camera.d.execute(runnable);
        return "enableTorch: " + enabled;
    }

    public TorchEnableResolver(androidx.camera.camera2.internal.l_2 camera, boolean enabled) {
      this.camera = camera;
      this.enabled = enabled;
    }
}
