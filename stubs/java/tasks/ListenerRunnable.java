// Stand-in for CameraX's shutdown listener (made-up package): completes the shutdown completer once deinit is done.
package tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ListenerRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final CallbackToFutureAdapter.Completer<Void> completer;

    public ListenerRunnable(int kind, Object owner, CallbackToFutureAdapter.Completer<Void> completer) {
        this.kind = kind;
        this.owner = owner;
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
