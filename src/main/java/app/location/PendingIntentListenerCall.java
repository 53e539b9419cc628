/*
 * Object with two uses by payload type. As a remote call, it passes a PendingIntent to zzx with a
 * StatusResultHolder that turns the status into the task's outcome. As an m3_2 listener, it
 * handles an "_err" event for a zzks.
 */
package app.location;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.measurement.internal.j3_2;
import com.google.android.gms.measurement.internal.m3_2;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzks;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingIntentListenerCall implements RemoteCall, m3_2 {
  public final Object payload;

  @Override
  public void accept(Object store, Object wrapped) throws RemoteException {
    PendingIntent intent = (PendingIntent)this.payload;
    ((zzaz)store).zzx(intent, new StatusResultHolder((TaskCompletionSource)wrapped));
  }

  public PendingIntentListenerCall(Object payload) {
    this.payload = payload;
  }

  @Override
  public void zza(String appId, Bundle params) {
    // With no appId, the event is only logged as a message, and nothing happens when l is null.
    // Otherwise a j3_2 carrying the appId and params is posted through zzp.
    if (TextUtils.isEmpty(appId)) {
      zzfv service = ((zzks)this.payload).l;
      if (service != null) {
        service.zzay().zzd().zzb("AppId not known when logging event", "_err");
      }
    } else {
      ((zzks)this.payload).zzaz().zzp(new j3_2(this, appId, params));
    }
  }
}
