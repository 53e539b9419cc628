/*
 * Object with two uses by payload type. As a remote call, the payload is a Location handed to zzJ,
 * and then the task is set to null. As an m3_2 listener, the payload is a zzia that records an
 * "_err" event.
 */
package app.location;

import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.measurement.internal.m3_2;
import com.google.android.gms.measurement.internal.zzia;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class MockLocationCall implements RemoteCall, m3_2 {
  public final Object payload;

  @Override
  public void accept(Object store, Object wrapped) throws RemoteException {
    Location location = (Location)this.payload;
    ((zzaz)store).zzJ(location);
    ((TaskCompletionSource)wrapped).setResult(null);
  }

  public MockLocationCall(Object payload) {
    this.payload = payload;
  }

  @Override
  public void zza(String appId, Bundle params) {
    // isEmpty is true for null or "", so a missing appId goes through zzD, and any other appId
    // goes through zzF.
    if (TextUtils.isEmpty(appId)) {
      ((zzia)this.payload).zzD("auto", "_err", params);
    } else {
      ((zzia)this.payload).zzF("auto", "_err", params, appId);
    }
  }
}
