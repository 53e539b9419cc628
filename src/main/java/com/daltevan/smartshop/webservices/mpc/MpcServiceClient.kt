/*
 * Declares the Retrofit endpoints of the loyalty interface, and each method only builds a Call
 * that runs once it is enqueued or executed. Every request sends the msken_token, Authorization,
 * loyaltyId and languageCode headers. Member and location identifiers go into the URL through Path
 * parameters, and the self-scan acceptance also carries a serialized request body.
 */
package com.daltevan.smartshop.webservices.mpc

import com.daltevan.smartshop.webservices.mpc.response.MpcChangeMemberResponse
import com.daltevan.smartshop.webservices.mpc.response.MpcUserResponse
import com.daltevan.smartshop.webservices.mpc.response.location.MpcLocationResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MpcServiceClient {

    /**
     * Credentials travel in the Username and Password headers, and this POST has no body.
     */
    @POST("LoyaltyInterface/MemberServices/login")
    fun login(@Header("msken_token") mskenToken: String, @Header("Authorization") authorization: String, @Header("loyaltyId") loyaltyId: Int, @Header("Password") password: String, @Header("Username") username: String, @Header("languageCode") langCode: String): Call<MpcUserResponse>

    /**
     * Updates the member identified by card code with the questionnaire answers in the request
     * body.
     */
    @PUT("LoyaltyInterface/MemberServices/members/cards/{cardCode}")
    fun acceptSelfScanTerms(@Header("msken_token") mskenToken: String, @Header("Authorization") authorization: String, @Header("loyaltyId") loyaltyId: Int, @Header("token") token: String, @Header("languageCode") langCode: String, @Path("cardCode") cardCode: String, @Body request: MpcChangeMemberRequest): Call<MpcChangeMemberResponse>

    /**
     * Looks the member up by numeric id, and Retrofit leaves out the token header when it is null.
     */
    @GET("LoyaltyInterface/MemberServices/members/{memberId}")
    fun checkUserOld(@Header("msken_token") mskenToken: String, @Header("Authorization") authorization: String, @Header("loyaltyId") loyaltyId: Int, @Header("token") token: String?, @Header("languageCode") langCode: String, @Path("memberId") memberId: Int): Call<MpcUserResponse>

    /**
     * Looks the member up by the token placed in the URL path instead of a header.
     */
    @GET("LoyaltyInterface/MemberServices/members/token/{token}")
    fun checkUser(@Header("msken_token") mskenToken: String, @Header("Authorization") authorization: String, @Header("loyaltyId") loyaltyId: Int, @Header("languageCode") langCode: String, @Path("token") token: String?): Call<MpcUserResponse>

    /**
     * Finds the closest self-scan location for coordinates sent as headers.
     */
    @GET("LoyaltyInterface/CodeServices/partner/{partnerId}/location/selfscan/closest")
    fun getLocation(@Header("msken_token") mskenToken: String, @Header("Authorization") authorization: String, @Header("loyaltyId") loyaltyId: Int, @Header("token") token: String, @Header("coordinateX") coordinateX: String, @Header("coordinateY") coordinateY: String, @Header("languageCode") langCode: String, @Path("partnerId") partnerId: Int): Call<MpcLocationResponse>

    /**
     * Finds a self-scan location by its code, with the partner id and the code both in the path.
     */
    @GET("LoyaltyInterface/CodeServices/partner/{partnerId}/location/selfscan/code/{locationCode}")
    fun getLocationWithSapoe(@Header("msken_token") mskenToken: String, @Header("Authorization") authorization: String, @Header("loyaltyId") loyaltyId: Int, @Header("token") token: String, @Header("languageCode") langCode: String, @Path("partnerId") partnerId: Int, @Path("locationCode") locationCode: Int): Call<MpcLocationResponse>
}
