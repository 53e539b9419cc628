/*
 * Builder that creates the zzaz client for activity recognition under the name
 * "activity_recognition", passing the caller's looper and connection callbacks through.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzaz;

public final class ActivityRecognitionClientBuilder extends Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions> {
  @Override
  public Api.Client buildClient(
      Context context,
      Looper looper,
      ClientSettings settings,
      Api.ApiOptions.NoOptions options,
      GoogleApiClient.ConnectionCallbacks callbacks,
      GoogleApiClient.OnConnectionFailedListener listener) {
    // Client settings come from ClientSettings.createDefault(context), so they depend on the
    // context alone and not on the settings argument.
    return new zzaz(
        context, looper, callbacks, listener, "activity_recognition", ClientSettings.createDefault(context));
  }
}
