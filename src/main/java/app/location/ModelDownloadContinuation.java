/*
 * Object with two uses by holder type. As a success continuation, holder is a zzx and its zzpr
 * task is returned whatever the input. As a completion action, holder is a TaskCompletionSource
 * settled with null unless already settled.
 */
package app.location;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.ml.common.internal.modeldownload.zzx;

public final class ModelDownloadContinuation implements CompletionAction, SuccessContinuation {
  public final Object holder;

  @Override
  public Task then(Object object) {
    return ((zzx)this.holder).zzpr();
  }

  public ModelDownloadContinuation(Object holder) {
    this.holder = holder;
  }

  @Override
  public void onFinished() {
    ((TaskCompletionSource)this.holder).trySetResult(null);
  }
}
