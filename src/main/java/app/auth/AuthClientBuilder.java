/*
 * Supplies the Google Play services API framework with a client builder whose only method creates
 * a new zzr client from the supplied context, looper, settings and the two connection callbacks.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzr;

/**
 * This class is used as a means to build the Authentication client.
 */
public final class AuthClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public Api.Client buildClient(@NonNull Context context, @NonNull Looper looper,
                                  @NonNull ClientSettings clientSettings, @NonNull Object o,
                                  @NonNull GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                  @NonNull GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Each call builds a fresh zzr instance; the Object argument is not handed to it.
        return new zzr(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
