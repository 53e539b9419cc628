/*
 * Wraps one target object for three unrelated callbacks, with each method casting target to its
 * own type. As a CallbackToFutureAdapter resolver, it posts a CameraControlRunnable carrying the
 * control and the completer to the control's d, and labels the future
 * "clearCaptureRequestOptions". As a retry callback, it reruns the password change. As a critical
 * section, it schedules the transport contexts that b reports as active.
 */
package app.bridge;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.callbacks.CameraControlRunnable;

import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.login.fragments.ChangePasswordFragment;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Iterator;

public final class DelegatingTask implements CallbackToFutureAdapter.Resolver, ResponseUtils.OnRetryClickCallback,
        SynchronizationGuard.CriticalSection {

    public final Object target;

    public DelegatingTask(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Camera2CameraControl camera2CameraControl = (Camera2CameraControl) this.target;
        camera2CameraControl.getClass();
        CameraControlRunnable cameraControlRunnable =
                new CameraControlRunnable(2, camera2CameraControl, completer);
        camera2CameraControl.d.execute(cameraControlRunnable);
        return "clearCaptureRequestOptions";
    }

    @Override
    public final void onRetryClick() {
        ChangePasswordFragment.ChangePasswordResultListener listener =
                (ChangePasswordFragment.ChangePasswordResultListener) this.target;
        listener.fragment.performChangePassword();
    }

    @Override
    public final Object execute() {
        WorkInitializer workInitializer = (WorkInitializer) this.target;
        Iterator<TransportContext> it = workInitializer.b.loadActiveContexts().iterator();
        // Each context from b is passed to c.schedule with the value 1. An empty list schedules
        // nothing, and execute always returns null.
        while (it.hasNext()) {
            workInitializer.c.schedule(it.next(), 1);
        }
        return null;
    }
}
