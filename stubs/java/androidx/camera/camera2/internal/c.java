// Stand-in for a CameraX camera2 internal class (R8 name) whose nested callback type the project's files implement.
package androidx.camera.camera2.internal;

public final class c {
    private c() {
    }

    public interface a_2 {
    }
}
