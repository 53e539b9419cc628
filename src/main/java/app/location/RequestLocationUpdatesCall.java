/*
 * Remote call that registers for location updates through a listener holder. It gives the request
 * the client's attribution tag, then hands it to zzB with a FollowUpStatusCallback. That
 * callback's zzc hook marks the registration inactive, removes the callback's updates and runs the
 * completion action, in that order.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestLocationUpdatesCall implements RemoteCall {
  public final FusedLocationProviderClient client;
  public final BaseRegistrationCall registrationState;
  public final LocationCallback callback;
  public final CompletionAction completionAction;
  public final zzba request;
  public final ListenerHolder listenerHolder;

  @Override
  public void accept(Object client, Object wrapped) throws RemoteException {
    zzaz zzaz = (zzaz)client;
    TaskCompletionSource source = (TaskCompletionSource)wrapped;
    FusedLocationProviderClient client2 = this.client;
    // getClass() throws NullPointerException here if client is null, before the request is
    // touched.
    client2.getClass();
    String contextAttributionTag = client2.getContextAttributionTag();
    zzba request = this.request;
    // The tag is passed into the shared request object before sending, so a reused request carries
    // whatever tag was passed last.
    request.zzc(contextAttributionTag);
    // The status settles the source with null or an ApiException. The teardown chain runs when zzc
    // fires, not when the status arrives.
    zzaz.zzB(request, this.listenerHolder, new FollowUpStatusCallback(source, new LocationUpdatesRemover(this.client, this.registrationState, this.callback, this.completionAction)));
  }

  public RequestLocationUpdatesCall(FusedLocationProviderClient client, ListenerRegistrationCall registrationState, LocationCallback callback, ModelDownloadContinuation completionAction, zzba request, ListenerHolder holder) {
    this.client = client;
    this.registrationState = registrationState;
    this.callback = callback;
    this.completionAction = completionAction;
    this.request = request;
    this.listenerHolder = holder;
  }
}
