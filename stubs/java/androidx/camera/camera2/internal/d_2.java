// Stand-in for CameraX's camera2 capture session (R8 name): the lock and the release completer the project's files use.
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class d_2 {
    public final Object a = new Object();
    public CallbackToFutureAdapter.Completer<Void> n;
}
