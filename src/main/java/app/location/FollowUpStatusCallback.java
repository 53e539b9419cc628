/*
 * Status callback that settles the task from the status, as its base class does, and also runs a
 * CompletionAction when its zzc hook is invoked.
 */
package app.location;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class FollowUpStatusCallback extends StatusCallback {
  public final CompletionAction completionAction;

  @Override
  public final void zzc() {
    this.completionAction.onFinished();
  }

  public FollowUpStatusCallback(TaskCompletionSource source, LocationUpdatesRemover completionAction) {
    super(source);
    this.completionAction = completionAction;
  }
}
