/*
 * Remote call that passes a PendingIntent to zzG with a StatusCallback, so the returned status
 * settles the task with null or an ApiException.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemovePendingIntentUpdatesCall implements RemoteCall {
  public final PendingIntent pendingIntent;

  @Override
  public final void accept(Object client, Object wrapped) throws RemoteException {
    // This is a plain StatusCallback, whose empty zzc means no follow-up action runs.
    StatusCallback store = new StatusCallback((TaskCompletionSource)wrapped);
    ((zzaz)client).zzG(this.pendingIntent, store);
  }

  public RemovePendingIntentUpdatesCall(PendingIntent pendingIntent) {
    this.pendingIntent = pendingIntent;
  }
}
