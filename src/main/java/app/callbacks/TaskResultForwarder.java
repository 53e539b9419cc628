/*
 * Implements several callback interfaces over one stored object whose real type depends on use: a
 * coupon fragment for confirmClick and a TaskCompletionSource for then. As a Continuation, it
 * copies a finished Task's result or exception into the source.
 */
package app.callbacks;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class TaskResultForwarder implements androidx.camera.camera2.internal.c.a_2, com.daltevan.smartshop.shopping.OnCouponClick, com.google.android.gms.tasks.Continuation {
    public final Object taskSource;

    @Override public final void confirmClick(com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement shoppedElement, com.daltevan.smartshop.core.datamodel.smartShop.Coupon coupon) {
        com.daltevan.smartshop.shopping.fragments.BaseCouponsFragment.closeDialogAndAddCouponWithProgress((com.daltevan.smartshop.shopping.fragments.BaseCouponsFragment) taskSource, shoppedElement, coupon);
    }

    @Override public final Object then(com.google.android.gms.tasks.Task task) {
        TaskCompletionSource source = (TaskCompletionSource) taskSource;
        if (task.isSuccessful()) {
            // The trySet methods leave an already-completed source as it is instead of throwing.
            source.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task with no exception throws NullPointerException here rather than passing
            // null on.
            Objects.requireNonNull(exception);
            source.trySetException(exception);
        }
        return null;
    }

    public TaskResultForwarder(Object taskSource) {
      this.taskSource = taskSource;
    }
}
