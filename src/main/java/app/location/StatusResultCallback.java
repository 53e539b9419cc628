/*
 * Status adapter that reports a zzaa status as a Boolean task. Success gives true, and any other
 * outcome fails the task.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzah;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusResultCallback extends zzah {
  public final TaskCompletionSource<Boolean> taskCompletionSource;

  public StatusResultCallback(TaskCompletionSource<Boolean> taskCompletionSource) {
    this.taskCompletionSource = taskCompletionSource;
  }

  @Override
  public void zzc() {
  }

  @Override
  public void zzb(zzaa zzaa) throws RemoteException {
    Status status = zzaa.getStatus();
    // A null status fails the task with an ApiException carrying status code 8 and a message.
    if (status == null) {
      this.taskCompletionSource.trySetException(new ApiException(new Status(8, "Got null status from location service")));
    } else if (status.getStatusCode() == 0) {
      this.taskCompletionSource.setResult(true);
    } else {
      this.taskCompletionSource.trySetException(ApiExceptionUtil.fromStatus(status));
    }
  }
}
