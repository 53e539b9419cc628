/*
 * Lets callers fetch digital offers by passing only offer data and a listener. Each method sends
 * the stored token, ticket, authorization, loyalty id and member data through the client, then
 * passes the resulting Call to ServiceCallEnqueuer with the listener. ticket and
 * memberAuthorizationData are lateinit, so both must be set before any request method runs, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package com.daltevan.smartshop.webservices.mpc

import app.network.ServiceCallEnqueuer
import com.daltevan.smartshop.webservices.OnServiceResultListener

class MpcCampaignService(private val client: MpcCampaignServiceClient, private var authorization: String, private var mSkenToken: String) {

   lateinit var ticket: String
   lateinit var memberAuthorizationData: String
   /**
    * Starts at 2 and is sent as the loyaltyId header on every request unless reassigned.
    */
   var loyaltyId = 2

   fun digitalOfferDetail(descriptor: MpcPackageElementDescriptor, listener: OnServiceResultListener<MpcPackageElement>) {
      val call = client.digitalOfferDetail(mSkenToken, ticket, authorization, loyaltyId, memberAuthorizationData,
         descriptor.packageElementId, descriptor.flowId)
      ServiceCallEnqueuer.enqueueWithListener(listener, call)
   }

   fun digitalOffersBasic(listener: OnServiceResultListener<MpcDigitalOffersBasicResponse>) {
      // The channel section id is fixed at "1" here; callers cannot choose it.
      val request = MpcDigitalOffersBasicRequest("1")
      val response = client.digitalOffersBasic(mSkenToken, ticket, authorization, loyaltyId, memberAuthorizationData, request)
      ServiceCallEnqueuer.enqueueWithListener(listener, response)
   }

   fun digitalOffersBrief(elementDescriptors: List<MpcPackageElementDescriptor>, listener: OnServiceResultListener<List<MpcPackageElement>>) {
      val response = client.digitalOffersBrief(mSkenToken, ticket, authorization, loyaltyId, memberAuthorizationData,
         elementDescriptors)
      ServiceCallEnqueuer.enqueueWithListener(listener, response)
   }
}
