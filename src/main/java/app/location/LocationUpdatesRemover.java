/*
 * Completion step that ends a location-updates registration. It marks the shared registration call
 * inactive, removes the callback's updates, then runs an optional next action.
 */
package app.location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;

public final class LocationUpdatesRemover implements CompletionAction {
  public final FusedLocationProviderClient client;
  public final BaseRegistrationCall stateHolder;
  public final LocationCallback callback;
  public final CompletionAction next;

  @Override
  public void onFinished() {
    // Cleared first, so a ListenerRegistrationCall sharing this state skips any accept that runs
    // after removal.
    this.stateHolder.active = false;
    this.client.removeLocationUpdates(this.callback);
    CompletionAction completionAction = this.next;
    // A null next ends the chain here.
    if (completionAction != null) {
      completionAction.onFinished();
    }
  }

  public LocationUpdatesRemover(FusedLocationProviderClient client, BaseRegistrationCall stateHolder, LocationCallback callback, CompletionAction next) {
    this.client = client;
    this.stateHolder = stateHolder;
    this.callback = callback;
    this.next = next;
  }
}
