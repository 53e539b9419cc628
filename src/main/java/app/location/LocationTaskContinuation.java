/*
 * Object with two uses, chosen by what wrapped holds. As a continuation or cancel listener it
 * wraps a TaskCompletionSource, and as a remote call it wraps a FusedLocationProviderClient. Using
 * the wrong one throws ClassCastException at the cast.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationTaskContinuation implements Continuation, OnTokenCanceledListener, RemoteCall {
  public final Object wrapped;

  @Override
  public void onCanceled() {
    ((TaskCompletionSource)this.wrapped).a.c();
  }

  @Override
  public Object then(Task add) {
    TaskCompletionSource wrapped = (TaskCompletionSource)this.wrapped;
    // A successful task leaves the source for another path to settle. A failure copies its
    // exception into the source, and a failure with no exception settles the source with null.
    if (!add.isSuccessful()) {
      if (add.getException() != null) {
        Exception exception = add.getException();
        if(exception != null) {
          wrapped.setException(exception);
        }
      } else {
        wrapped.trySetResult(null);
      }
    }
    return wrapped.getTask();
  }

  public LocationTaskContinuation(Object wrapped) {
    this.wrapped = wrapped;
  }

  @Override
  public void accept(Object client, Object wrapped) throws RemoteException {
    // Here wrapped is the client. Its attribution tag goes to zzz, and zzz's return value
    // completes the task.
    FusedLocationProviderClient client2 = (FusedLocationProviderClient)this.wrapped;
    ((TaskCompletionSource)wrapped).setResult(((zzaz)client).zzz(client2.getContextAttributionTag()));
  }
}
