/*
 * Implements several callback interfaces in one class around a single target object. Each
 * interface method casts target to the type it needs, so an instance works only through the
 * interface that matches what was passed in. Only attachCompleter looks at kind: 0 registers a
 * release completer on a camera session, and any other value starts CameraX shutdown. The string
 * attachCompleter returns serves as the resulting future's debug tag.
 */
package app.callbacks;

import androidx.camera.core.CameraX;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.core.util.Preconditions;

import com.daltevan.smartshop.connectcard.fragments.CardConnectionStartListener;

import java.util.concurrent.CountDownLatch;

import java9.util.function.IntFunction;
import java9.util.stream.n4_2;
import tasks.ListenerRunnable;

public final class CallbackDispatcher implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, com.daltevan.smartshop.base.utils.ResponseUtils.OnRetryClickCallback, com.daltevan.smartshop.shopping.OnCouponClick, com.google.android.gms.tasks.Continuation, java9.util.function.LongFunction {
    public final int kind;
    public final Object target;

    @Override public final Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
          case 0: {
              androidx.camera.camera2.internal.d_2 session = (androidx.camera.camera2.internal.d_2) target;
              synchronized (session.a) {
                  // Holding session.a's monitor makes the check and the assignment of n a single
                  // step. A second attach while n is still set throws IllegalStateException.
                  Preconditions.checkState(session.n == null, "Release completer expected to be null");
                  session.n = completer;
                  return "Release[session=" + session + "]";
              }
          }
          default: {
              CameraX cameraX = (CameraX) target;
              // The completer is not completed here. It goes to the listener, which runs once
              // deinit's future finishes.
              cameraX.getCameraRepository().deinit().addListener(new ListenerRunnable(0, cameraX, completer), CameraXExecutors.directExecutor());
              return "CameraX shutdownInternal";
          }
        }
    }

    @Override public final void confirmClick(com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement shoppedElement, com.daltevan.smartshop.core.datamodel.smartShop.Coupon coupon) {
        com.daltevan.smartshop.shopping.fragments.BaseCouponsFragment.closeDialogAndAddCoupon((com.daltevan.smartshop.shopping.fragments.BaseCouponsFragment) target, shoppedElement, coupon);
    }

    @Override public final Object apply(long size) {
        return n4_2.a(size, (IntFunction) target);
    }

    @Override public final void onRetryClick() {
        CardConnectionStartListener listener = (CardConnectionStartListener) target;
        // fragment is the enclosing fragment instance.
        listener.fragment.startCardConnection();
    }

    /**
     * The task's outcome and result are ignored. The latch drops by one however the task ended,
     * and a waiter is released once the count reaches zero.
     */
    @Override public final Object then(com.google.android.gms.tasks.Task task) {
        ((CountDownLatch) target).countDown();
        return null;
    }

    public CallbackDispatcher(int i, Object target) {
      this.kind = i;
      this.target = target;
    }
}
