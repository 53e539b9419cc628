/*
 * Result holder that settles a Void task from a Status, like StatusResultHolder. It differs in
 * rejecting a null source at construction and in skipping a null failed status.
 */
package app.location;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class VoidResultHolder implements BaseImplementation.ResultHolder<Status> {
    public final TaskCompletionSource<Void> completionSource;

    @Override
    public void setResult(Status status) {
        TaskUtil.setResultOrApiException(status, null, completionSource);
    }

    @Override
    public void setFailedResult(@Nullable Status status) {
        // A null status returns early and leaves the task unsettled.
        if (status == null) {
            return;
        }
        this.completionSource.setException(new ApiException(status));
    }

    public VoidResultHolder(TaskCompletionSource<Void> completionSource) {
        // checkNotNull throws at construction, so neither method ever sees a null source.
        this.completionSource = Preconditions.checkNotNull(completionSource);
    }
}
