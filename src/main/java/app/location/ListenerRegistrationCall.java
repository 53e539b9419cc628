/*
 * Remote call that, while active, passes its holder's listener key to zzH and reports the outcome
 * as a Boolean task through StatusResultCallback.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ListenerRegistrationCall extends BaseRegistrationCall {
  public final ListenerHolder listenerHolder;

  public ListenerRegistrationCall(FusedLocationProviderClient client, ListenerHolder listenerHolder) {
    this.listenerHolder = listenerHolder;
  }

  @Override
  public void accept(zzaz zzaz, TaskCompletionSource<Boolean> taskCompletionSource) throws RemoteException {
    // Once LocationUpdatesRemover clears active, accept does nothing and leaves the task
    // untouched.
    if (this.active) {
      StatusResultCallback callback = new StatusResultCallback(taskCompletionSource);
      try {
        ListenerHolder.ListenerKey listenerKey = this.listenerHolder.getListenerKey();
        // A null key means no client call is made.
        if (listenerKey != null) {
          zzaz.zzH(listenerKey, callback);
        }
      } catch (RuntimeException e) {
        taskCompletionSource.trySetException(e);
      }
    }
  }
}
