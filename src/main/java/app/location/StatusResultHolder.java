/*
 * Result holder that settles a Void task from a Status. setResult gives null on success or an
 * ApiException otherwise, and setFailedResult fails the task with an ApiException.
 */
package app.location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusResultHolder implements BaseImplementation.ResultHolder<Status> {
  public final TaskCompletionSource<Void> completionSource;

  @Override
  public final void setResult(Status status) {
    // The null argument is the result delivered when the status is successful.
    TaskUtil.setResultOrApiException(status, null, this.completionSource);
  }

  @Override
  public final void setFailedResult(Status status) {
    this.completionSource.setException(new ApiException(status));
  }

  public StatusResultHolder(TaskCompletionSource<Void> completionSource) {
    this.completionSource = completionSource;
  }
}
