// Stand-in for CameraX's camera2 focus-metering control (R8 name): the executor the project's files post to.
package androidx.camera.camera2.internal;

import java.util.concurrent.Executor;

public final class g_2 {
    public final Executor b;

    public g_2(Executor executor) {
        this.b = executor;
    }
}
