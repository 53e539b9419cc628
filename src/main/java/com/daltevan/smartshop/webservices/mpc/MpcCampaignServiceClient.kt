/*
 * Declares the Retrofit endpoints for digital campaign offers. Every method sends the same five
 * headers and returns an unexecuted Call, which MpcCampaignService hands on for enqueueing.
 * Retrofit turns the Int loyaltyId into its decimal text when writing the header.
 */
package com.daltevan.smartshop.webservices.mpc

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface MpcCampaignServiceClient {

   /**
    * Fetches one offer with a GET, placing both descriptor ids in the URL path. For example, ids
    * 15 and 3 give digital/15/3.
    */
   @GET("MPC/LoyaltyInterface/CampaignServices/v2/digital/{packageElementId}/{flowId}")
   fun digitalOfferDetail(@Header("msken_token") mskenToken: String,
                          @Header("msken_ticket") ticket: String,
                          @Header("Authorization") authorization: String,
                          @Header("loyaltyId") loyaltyId: Int,
                          @Header("memberAuthorizationData") memberAuthorizationData: String,
                          @Path("packageElementId") packageElementId: Int,
                          @Path("flowId") flowId: Int): Call<MpcPackageElement>

   /**
    * Sends a channel section body and gets back offers grouped by package element group.
    */
   @POST("MPC/LoyaltyInterface/CampaignServices/v2/digital/basic")
   fun digitalOffersBasic(@Header("msken_token") mskenToken: String,
                          @Header("msken_ticket") ticket: String,
                          @Header("Authorization") authorization: String,
                          @Header("loyaltyId") loyaltyId: Int,
                          @Header("memberAuthorizationData") memberAuthorizationData: String,
                          @Body body: MpcDigitalOffersBasicRequest): Call<MpcDigitalOffersBasicResponse>

   /**
    * Uses the same path as the basic call without the /basic suffix. It posts a whole descriptor
    * list as the JSON body and returns one element list, so several offers are looked up in a
    * single request.
    */
   @POST("MPC/LoyaltyInterface/CampaignServices/v2/digital")
   fun digitalOffersBrief(@Header("msken_token") mskenToken: String,
                          @Header("msken_ticket") ticket: String,
                          @Header("Authorization") authorization: String,
                          @Header("loyaltyId") loyaltyId: Int,
                          @Header("memberAuthorizationData") memberAuthorizationData: String,
                          @Body body: List<MpcPackageElementDescriptor>): Call<List<MpcPackageElement>>
}
