/*
 * Status adapter for zzah callbacks. zzb turns the received status into a null result or an
 * ApiException on the task, and zzc is an empty hook that FollowUpStatusCallback overrides.
 */
package app.location;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzah;
import com.google.android.gms.tasks.TaskCompletionSource;

public class StatusCallback extends zzah {
  public final TaskCompletionSource<Void> source;

  public StatusCallback(TaskCompletionSource<Void> source) {
    this.source = source;
  }

  @Override
  public void zzc() {
  }

  @Override
  public final void zzb(zzaa zzaa) {
    TaskUtil.setResultOrApiException(zzaa.getStatus(), this.source);
  }
}
