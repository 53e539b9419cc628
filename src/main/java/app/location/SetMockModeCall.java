/*
 * Remote call that passes the enabled flag to zzI and then completes the task with null. The task
 * therefore shows only that zzI returned without throwing.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SetMockModeCall implements RemoteCall {
  public final boolean enabled;

  @Override
  public void accept(Object store, Object object) throws RemoteException {
    ((zzaz)store).zzI(this.enabled);
    ((TaskCompletionSource)object).setResult(null);
  }

  public SetMockModeCall(boolean enabled) {
    this.enabled = enabled;
  }
}
