/*
 * Object with two uses by holder type. onComplete treats holder as a zzb and logs a
 * REMOTE_MODEL_DELETE_ON_DEVICE event for AUTOML_IMAGE_LABELING, recording whether the task
 * succeeded. then treats holder as a TaskCompletionSource and copies the task's outcome into it.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.internal.firebase_ml.zznq;
import com.google.android.gms.internal.firebase_ml.zzoe;
import com.google.android.gms.internal.firebase_ml.zzxh;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.ml.vision.automl.internal.zzb;

public final class ModelDeleteTaskHandler implements Continuation, OnCompleteListener {
  public final Object holder;

  @Override
  public void onComplete(Task completion) {
    zzoe eventType = zzoe.REMOTE_MODEL_DELETE_ON_DEVICE;
    ((zzb)this.holder).b.zza(zznq.zzad.zzmg().zzb((zznq.zzaa)(zzxh)zznq.zzaa.zzma().zzb(zznq.zzal.zza.AUTOML_IMAGE_LABELING).zzz(completion.isSuccessful()).zzvn()), eventType);
  }

  @Override
  public Object then(Task rawResults) {
    TaskCompletionSource reportResults = (TaskCompletionSource)this.holder;
    if (rawResults.isSuccessful()) {
      // The result is cast to Location, so any other result type throws ClassCastException.
      // trySetResult does nothing if the source is already settled.
      reportResults.trySetResult((Location)rawResults.getResult());
    } else {
      // A failed task with no exception leaves the source unsettled. The source's task is returned
      // in every case.
      Exception exception = rawResults.getException();
      if (exception != null) {
        reportResults.setException(exception);
      }
    }
    return reportResults.getTask();
  }

  public ModelDeleteTaskHandler(Object holder) {
    this.holder = holder;
  }
}
