package app.location;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The active flag is read by ListenerRegistrationCall and cleared by LocationUpdatesRemover.
 */
public abstract class BaseRegistrationCall implements RemoteCall<zzaz, TaskCompletionSource<Boolean>> {
  // Cleared once the location updates have been removed.
  public boolean active = true;
}
