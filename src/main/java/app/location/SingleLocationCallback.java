/*
 * Location callback for a single fix. The first result settles the task with its last location,
 * and the callback then unregisters itself.
 */
package app.location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SingleLocationCallback extends LocationCallback {
  public final FusedLocationProviderClient client;
  public final TaskCompletionSource source;

  public SingleLocationCallback(FusedLocationProviderClient client, TaskCompletionSource source) {
    this.client = client;
    this.source = source;
  }

  @Override
  public void onLocationAvailability(LocationAvailability locationAvailability) {
  }

  @Override
  public void onLocationResult(LocationResult locationResult) {
    // trySetResult lets a further result that arrives before removal takes effect pass without
    // error.
    this.source.trySetResult(locationResult.getLastLocation());
    this.client.removeLocationUpdates(this);
  }
}
