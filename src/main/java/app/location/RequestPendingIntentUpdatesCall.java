/*
 * Remote call that requests location updates delivered to a PendingIntent. The request receives
 * the client's attribution tag through zzc, then zzD sends it with the intent and a StatusCallback
 * that settles the task.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestPendingIntentUpdatesCall implements RemoteCall {
  public final FusedLocationProviderClient client;
  public final zzba request;
  public final PendingIntent pendingIntent;

  @Override
  public final void accept(Object client, Object wrapped) throws RemoteException {
    // Despite its name, the local request holds the zzaz client, while request2 holds the zzba
    // request.
    zzaz request = (zzaz)client;
    TaskCompletionSource store = (TaskCompletionSource)wrapped;
    GoogleApi client2 = this.client;
    // getClass() throws NullPointerException if client is null.
    client2.getClass();
    StatusCallback statusCallback = new StatusCallback(store);
    String contextAttributionTag = client2.getContextAttributionTag();
    zzba request2 = this.request;
    request2.zzc(contextAttributionTag);
    // The task settles from the returned status, with null on success and an ApiException
    // otherwise.
    request.zzD(request2, this.pendingIntent, statusCallback);
  }

  public RequestPendingIntentUpdatesCall(FusedLocationProviderClient client, zzba request, PendingIntent pendingIntent) {
    this.client = client;
    this.request = request;
    this.pendingIntent = pendingIntent;
  }
}
