// Stand-in for CameraX's camera2 synchronized capture session (R8 name): the start-streaming completer the project's files set.
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class j_2 {
    public CallbackToFutureAdapter.Completer<Void> r;
}
