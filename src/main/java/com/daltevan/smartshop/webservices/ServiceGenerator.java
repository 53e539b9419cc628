/*
 * Builds Retrofit service proxies, each with its own Gson converter and OkHttp client. The Gson
 * instance is lenient and uses a custom deserializer for SmartShopMessageData. The client logs
 * only request lines, sets 30-second read and write timeouts, and adds a Content-Type header
 * chosen by the service interface: form-encoded for MpcServiceClient and JSON for any other
 * interface. Nothing is cached, so each createService call builds a new Gson, client and Retrofit
 * instance.
 */
package com.daltevan.smartshop.webservices;

import androidx.annotation.NonNull;

import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopMessageData;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopMessageDataDeserializer;
import com.daltevan.smartshop.webservices.mpc.MpcServiceClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {


    /**
     * Used for the read and write timeouts only; the connect timeout keeps OkHttp's default.
     */
    private static final long TIMEOUT = 30L; // seconds

    /**
     * Creates a Retrofit service for the given interface.
     *
     * @param baseUrl base Url
     * @param service RestService interface
     * @param <S>     Class Type
     * @return a networkService
     */
    public static <S> S createService(@NonNull String baseUrl, Class<S> service) {
        // creating object for gson
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(SmartShopMessageData.class, new SmartShopMessageDataDeserializer())
                .setLenient()
                .create();
        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .addConverterFactory(GsonConverterFactory.create(gson));

        // Retrofit rejects a base URL whose path does not end in '/'; relative endpoint paths such
        // as "CDE/" resolve against it.
        builder.baseUrl(baseUrl);

        return builder.client(provideOkHttpClient(service)).build().create(service);
    }

    private static <S> Request getRequestForOkHttpClient(Interceptor.Chain chain, Class<S> service) {
        Request.Builder requestBuilder = chain.request().newBuilder();
        // MpcServiceClient requests are sent form-encoded
        String contentType = "application/json";
        // Compared by class identity, so only the exact MpcServiceClient interface gets the
        // form-encoded type.
        if (service == MpcServiceClient.class) {
            contentType = "application/x-www-form-urlencoded";
        }
        requestBuilder.addHeader("Content-Type", contentType);
        return requestBuilder.build();
    }

    private static <S> OkHttpClient provideOkHttpClient(Class<S> service) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // headers and bodies carry tokens, so only request lines are logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Interceptors run in the order they are added, so the logger sees each request before the
        // Content-Type header is added.
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The lambda captures service, so each client adds the header chosen for the
                    // interface it was built for.
                    return chain.proceed(getRequestForOkHttpClient(chain, service));
                })
                .build();
    }


}
