/*
 * Builder that creates the zzaz client under the name "locationServices". It passes through the
 * caller's looper, callbacks, failure listener and client settings.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzaz;

public final class LocationServicesClientBuilder extends Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions> {
  @Override
  public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
    // Unlike ActivityRecognitionClientBuilder, this builder hands on the supplied settings object
    // unchanged.
    return new zzaz(context, looper, callbacks, listener, "locationServices", settings);
  }
}
