/*
 * Builds loyalty service requests through MpcServiceClient and hands each Call, together with the
 * caller's listener, to ServiceCallEnqueuer. Every request carries the stored msken token, the
 * authorization value, loyaltyId and a language code derived from the device locale. The ticket
 * and card number come from mpcUser, which this class never assigns, so callers must set it before
 * acceptSelfScanTerms or the location calls, otherwise empty strings are sent in their place.
 */
package com.daltevan.smartshop.webservices.mpc

import app.network.ServiceCallEnqueuer
import com.daltevan.smartshop.core.datamodel.MpcUser
import com.daltevan.smartshop.webservices.OnServiceResultListener
import com.daltevan.smartshop.webservices.mpc.response.MpcChangeMemberResponse
import java.util.Locale

class MpcService(private val mpcServiceClient: MpcServiceClient, private var authorization: String, private var mSkenToken: String) {

    /**
     * Sent as the loyaltyId header on every call and also selects the questionnaire id, where the
     * default 2 maps to 89.
     */
    var loyaltyId: Int = 2

    var mpcUser: MpcUser? = null

    /**
     * Fills the partnerId path segment of both location requests.
     */
    private val partnerId: Int = 211

    fun <T> login(username: String, password: String, listener: OnServiceResultListener<T>) {
        val languageCode = langCode
        ServiceCallEnqueuer.enqueueWithListener(listener, mpcServiceClient.login(mSkenToken, authorization, loyaltyId, password, username, languageCode))
    }

    fun acceptSelfScanTerms(listener: OnServiceResultListener<MpcChangeMemberResponse>) {
        val token = mpcUser?.ticket ?: ""
        val languageCode = langCode
        val cardCode = mpcUser?.card?.cardNumber ?: ""
        // Loyalty ids not listed in the mapping yield -1, which is still sent in the request body.
        val questionnaireId = selfScanTermAgreementQuestionnaireId(loyaltyId)
        ServiceCallEnqueuer.enqueueWithListener(listener, mpcServiceClient.acceptSelfScanTerms(mSkenToken, authorization, loyaltyId, token, languageCode, cardCode, MpcChangeMemberRequest(questionnaireId, listOf(MpcApplicationFormAnswerInput.selfScanTermAgreementAnswer()))))
    }

    /**
     * Takes the token from the caller instead of mpcUser, so it can run before mpcUser is set.
     */
    fun <T> checkUser(token: String?, listener: OnServiceResultListener<T>) {
        val languageCode = langCode
        ServiceCallEnqueuer.enqueueWithListener(listener, mpcServiceClient.checkUser(mSkenToken, authorization, loyaltyId, languageCode, token))
    }

    /**
     * The coordinates travel as request headers, not as query parameters.
     */
    fun getLocation(coordinateX: String, coordinateY: String, listener: OnServiceResultListener<*>) {
        val languageCode = langCode
        val token = mpcUser?.ticket ?: ""
        ServiceCallEnqueuer.enqueueWithListener(listener, mpcServiceClient.getLocation(mSkenToken, authorization, loyaltyId, token, coordinateX, coordinateY, languageCode, partnerId))
    }

    fun <T> getLocationWithSapoe(locationCode: Int, listener: OnServiceResultListener<T>) {
        val languageCode = langCode
        val token = mpcUser?.ticket ?: ""
        ServiceCallEnqueuer.enqueueWithListener(listener, mpcServiceClient.getLocationWithSapoe(mSkenToken, authorization, loyaltyId, token, languageCode, partnerId, locationCode))
    }

    /**
     * @return Http request header for languageCode
     */
    private val langCode: String
        get() {
            var languageCode = "en-GB"
            // Any other language, for example de, keeps the en-GB default.
            when (Locale.getDefault().language ?: "") {
                "sr" -> languageCode = "sr-Latn-RS"
                "sl" -> languageCode = "sl-SI"
                "en" -> languageCode = "en-GB"
            }
            return languageCode
        }

    private fun selfScanTermAgreementQuestionnaireId(loyaltyId: Int): Int {
        when (loyaltyId) {
            1 -> return 104
            2 -> return 89
            4 -> return 73
        }
        return -1
    }
}
