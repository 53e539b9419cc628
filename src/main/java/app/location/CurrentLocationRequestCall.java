/*
 * Remote call that fetches one current location into a task. accept wraps the task in a
 * SingleLocationCallback and, if a token exists, makes cancellation stop the updates. It then
 * issues the request on the main looper and chains a continuation that passes failures into the
 * same task.
 */
package app.location;

import android.os.Looper;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CurrentLocationRequestCall implements RemoteCall {
  public final FusedLocationProviderClient client;
  public final CancellationToken cancellationToken;
  public final zzba request;

  @Override
  public void accept(Object client, Object wrapped) {
    zzba request = this.request;
    zzaz zzaz = (zzaz)client;
    TaskCompletionSource source = (TaskCompletionSource)wrapped;
    FusedLocationProviderClient client2 = this.client;
    // getClass() throws NullPointerException here if the client field is null.
    client2.getClass();
    SingleLocationCallback callback = new SingleLocationCallback(client2, source);
    CancellationToken cancellationToken = this.cancellationToken;
    // A null token is allowed, and cancellation then has no hook.
    if (cancellationToken != null) {
      cancellationToken.onCanceledRequested(new RemoveUpdatesOnCancel(client2, callback));
    }
    // ModelDownloadContinuation gives b a hook that settles the source with null when it finishes.
    // LocationTaskContinuation copies a failure from b's task into the same source.
    client2.b(request, callback, Looper.getMainLooper(), new ModelDownloadContinuation(source), 2437).continueWithTask(new LocationTaskContinuation(source));
  }

  public CurrentLocationRequestCall(FusedLocationProviderClient client, CancellationToken cancellationToken, zzba request) {
    this.client = client;
    this.cancellationToken = cancellationToken;
    this.request = request;
  }
}
