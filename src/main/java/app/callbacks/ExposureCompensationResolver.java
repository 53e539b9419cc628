/*
 * Turns a request for an exposure compensation index into a future. attachCompleter passes the
 * index and the completer to an ExposureUpdateRunnable, runs it on control.c, and returns a tag;
 * for example, index 2 gives "setExposureCompensationIndex[2]".
 */
package app.callbacks;

public final class ExposureCompensationResolver implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver {
    public final androidx.camera.camera2.internal.ExposureControl control;
    public final int index;

    @Override public final Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        ExposureUpdateRunnable runnable = new ExposureUpdateRunnable(index, 0, control, completer);
        control.c.execute(runnable);
        return "setExposureCompensationIndex[" + index + "]";
    }

    public ExposureCompensationResolver(androidx.camera.camera2.internal.ExposureControl control, int index) {
      this.control = control;
      this.index = index;
    }
}
