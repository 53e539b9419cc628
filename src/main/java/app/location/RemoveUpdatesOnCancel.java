/*
 * Cancellation listener that removes the given callback's location updates when its token is
 * cancelled. CurrentLocationRequestCall registers one so that a cancelled request stops receiving
 * updates.
 */
package app.location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.OnTokenCanceledListener;

public final class RemoveUpdatesOnCancel implements OnTokenCanceledListener {
  public final FusedLocationProviderClient client;
  public final LocationCallback callback;

  @Override
  public void onCanceled() {
    this.client.removeLocationUpdates(this.callback);
  }

  public RemoveUpdatesOnCancel(FusedLocationProviderClient client, SingleLocationCallback callback) {
    this.client = client;
    this.callback = callback;
  }
}
