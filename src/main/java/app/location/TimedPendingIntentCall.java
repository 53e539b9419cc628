/*
 * Remote call that passes the intervalMillis value and a PendingIntent to zzq, then completes the
 * task with null. The task therefore shows only that zzq returned without throwing.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TimedPendingIntentCall implements RemoteCall {
  public final long intervalMillis;
  public final PendingIntent pendingIntent;

  @Override
  public void accept(Object client, Object wrapped) throws RemoteException {
    ((zzaz)client).zzq(this.intervalMillis, this.pendingIntent);
    ((TaskCompletionSource)wrapped).setResult(null);
  }

  public TimedPendingIntentCall(long intervalMillis, PendingIntent pendingIntent) {
    this.intervalMillis = intervalMillis;
    this.pendingIntent = pendingIntent;
  }
}
