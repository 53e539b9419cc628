/*
 * Declares the Retrofit endpoint that POSTs a LocationRequest to locations/nearest/ and converts
 * the reply into a StoreLocation.
 */
package com.daltevan.smartshop.webservices.konzum;

import com.daltevan.smartshop.webservices.cocos.responseModel.StoreLocation;
import com.daltevan.smartshop.webservices.common.requestModel.LocationRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface KZLocationService {
    /**
     * The token and ticket travel as headers named Ksken_Token and msken_ticket. Retrofit leaves
     * out any header whose value is null.
     */
    @POST("locations/nearest/")
    Call<StoreLocation> getLocation(@Header("Ksken_Token") String token,
                                       @Header("msken_ticket") String ticket,
                                       @Body LocationRequest request);
}
