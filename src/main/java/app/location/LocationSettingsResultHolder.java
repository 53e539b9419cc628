/*
 * Turns a location settings result into a Task outcome. A successful status yields a
 * LocationSettingsResponse, and any other status fails the task with an exception built from that
 * status.
 */
package app.location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationSettingsResultHolder implements BaseImplementation.ResultHolder<LocationSettingsResult> {
  public final TaskCompletionSource<LocationSettingsResponse> completionSource;

  @Override
  public void setResult(LocationSettingsResult locationSettingsResult) {
    LocationSettingsResult locationSettingsResult2 = locationSettingsResult;
    Status status = locationSettingsResult2.getStatus();
    // A failing status with a resolution becomes a ResolvableApiException, so callers can catch it
    // and start the resolution. A failing status without a resolution becomes a plain
    // ApiException.
    if (status.isSuccess()) {
      this.completionSource.setResult(new LocationSettingsResponse(locationSettingsResult2));
    } else if (status.hasResolution()) {
      this.completionSource.setException(new ResolvableApiException(status));
    } else {
      this.completionSource.setException(new ApiException(status));
    }
  }

  @Override
  public void setFailedResult(Status status) {
    // The failed-result path wraps the status in a plain ApiException even if the status has a
    // resolution.
    this.completionSource.setException(new ApiException(status));
  }

  public LocationSettingsResultHolder(TaskCompletionSource<LocationSettingsResponse> completionSource) {
    this.completionSource = completionSource;
  }
}
