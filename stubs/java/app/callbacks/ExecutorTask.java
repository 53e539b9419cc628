// Stand-in for CameraX's cancel-focus-and-metering task (made-up name): completes the completer on the control's executor.
package app.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ExecutorTask implements Runnable {
    public final Object control;
    public final CallbackToFutureAdapter.Completer<Void> completer;
    public final int kind;

    public ExecutorTask(Object control, CallbackToFutureAdapter.Completer<Void> completer, int kind) {
        this.control = control;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
