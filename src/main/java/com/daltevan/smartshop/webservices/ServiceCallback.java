/*
 * Bridges Retrofit's Callback to an OnServiceResultListener by sorting each response into one of
 * three outcomes. A 2xx response passes its body to onSuccess. A 401 response has its body read as
 * MpcErrorBody, and that message, or null, goes to onUnauthorized. Any other failure is parsed by
 * ErrorUtils into an Error for onError, and transport failures go straight to onError. With a null
 * listener every callback does nothing.
 */
package com.daltevan.smartshop.webservices;

import androidx.annotation.NonNull;

import com.daltevan.smartshop.webservices.mpc.response.MpcErrorBody;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.HttpURLConnection;

public class ServiceCallback<T> implements Callback<T> {

    private final OnServiceResultListener<T> onServiceResultListener;

    public ServiceCallback(OnServiceResultListener onServiceResultListener) {
        this.onServiceResultListener = onServiceResultListener;
    }

    /**
     * Returns null when the body is absent or is not valid MpcErrorBody JSON; parse exceptions are
     * swallowed, and string() consumes the body.
     */
    private MpcErrorBody parseErrorBody(ResponseBody responseBody) {
        MpcErrorBody data = null;
        if (responseBody != null) {
            try {
                data = new Gson().fromJson(responseBody.string(), MpcErrorBody.class);
            } catch (Exception ignored) {
            }
        }
        return data;
    }

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        if (onServiceResultListener != null) {

            if (response.isSuccessful()) {
                // Retrofit gives a null body for responses such as 204, and that null is passed on
                // as it is.
                onServiceResultListener.onSuccess(response.body());

            } else {
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    MpcErrorBody data = parseErrorBody(response.errorBody());
                    if (data != null) {
                        onServiceResultListener.onUnauthorized(data.getMessage());
                    } else {
                        onServiceResultListener.onUnauthorized(null);
                    }
                    // Returning here keeps a 401 from also reaching onError.
                    return;
                }
                // ErrorUtils always supplies a non-null Error, so onError never receives null from
                // this path.
                ErrorResult error = ErrorUtils.parseError(response);
                onServiceResultListener.onError(error.getError());
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        if (onServiceResultListener != null) {
            onServiceResultListener.onError(t);
        }

    }

}
