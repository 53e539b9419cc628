/*
 * Turns the MPC user-check result into stored user state and a choice of next screen. onSuccess
 * saves the returned user and card, clears the smart-shop session when the username changes, and
 * then routes on the self-scan terms-agreement and permit flags and on the selected region.
 * onError reuses the saved user for the same routing only when the flow carries no passed-in
 * ticket; otherwise it opens login. The routing by flags and region matches the RESPONSE_ERROR
 * branch in MpcFlow.
 */
package com.daltevan.smartshop

import com.daltevan.smartshop.base.BaseIntentFactory.openConnectCardActivity
import com.daltevan.smartshop.base.BaseIntentFactory.openLoginIntent
import com.daltevan.smartshop.base.BaseIntentFactory.openTermsActivityFromSplashScreen
import com.daltevan.smartshop.base.Regions
import com.daltevan.smartshop.base.utils.BuildConfigUtils
import com.daltevan.smartshop.base.utils.ResponseUtils.openErrorMessage
import com.daltevan.smartshop.base.utils.SessionExpiry
import com.daltevan.smartshop.base.utils.getMpcUser
import com.daltevan.smartshop.core.datamodel.MpcUser
import com.daltevan.smartshop.webservices.OnServiceResultListener
import com.daltevan.smartshop.webservices.mpc.response.MpcUserResponse
import java.net.URLEncoder
import timber.log.Timber

/**
 * Handles the result of an MPC user check and opens the next screen.
 */
internal class RequestUserStatusListener internal constructor(
    private val flow: MpcFlow,
    private val quickShopping: Boolean
) : OnServiceResultListener<MpcUserResponse> {
    override fun onError(t: Throwable) {
        Timber.e(t)
        // A failure on the saved-ticket path falls back to the saved user, or to login if none is
        // saved; a failure with a passed-in ticket goes straight to login, and neither login path
        // finishes the activity.
        if (flow.userTicket == null) {
            flow.settingsComponent.user?.let {
                // Set before routing, so the non-MpcUser branch below reads true when this
                // listener was created with quickShopping.
                if (quickShopping) flow.settingsComponent.isQuickShoppingEnabled = true

                val user = it as? MpcUser
                val activity = flow.activity

                if (user != null) {
                    val regionCode = flow.settingsComponent.selectedCountryCode
                    if (user.isSelfScanTermAgreement && user.isSelfScanPermit) {
                        flow.settingsComponent.isUserChecked = true
                        openConnectCardActivity(activity, false)
                        activity.finish()
                    } else {
                        if (regionCode == Regions.REGION_CROATIA) {
                            openTermsActivityFromSplashScreen(activity)
                        } else {
                            val term =
                                if (BuildConfigUtils.isSkenZaTren()) activity.getString(R.string.error_terms_of_use_rs_szt)
                                else activity.getString(R.string.error_terms_of_use_rs)
                            val additional = "www.shop-portal.example"
                            openErrorMessage(
                                activity,
                                "$term \n ${URLEncoder.encode(additional, "UTF-8")}"
                            )
                        }
                    }
                } else {
                    val quickShopping = flow.settingsComponent.isQuickShoppingEnabled
                    openConnectCardActivity(activity, quickShopping)
                    activity.finish()
                }
            } ?: openLoginIntent(flow.activity)
        } else {
            openLoginIntent(flow.activity)
        }
    }

    override fun onUnauthorized(message: String?) {
        SessionExpiry.forceLogout()
    }

    override fun onSuccess(response: MpcUserResponse?) {
        if (response != null) {
            // A passed-in ticket wins over the saved user's ticket, so an SSO check builds the
            // user from the new ticket.
            val mpcUser = getMpcUser(response, flow.userTicket ?: flow.settingsComponent.user?.ticket)
            // A changed username drops the previous session and the pay-with-mPay flag; for
            // example, saved "ana" and returned "ivo" clear both, while two null usernames count
            // as equal and clear nothing.
            if (mpcUser?.username != flow.settingsComponent.user?.username) {
                flow.smartShopSessionComponent.clearSession()
                flow.settingsComponent.isPayWithMpay = false
            }
            // Overwrites the saved user even when getMpcUser returns null.
            flow.settingsComponent.user = mpcUser
            if (mpcUser?.card != null) {
                flow.settingsComponent.userCard = mpcUser.card
                // The user counts as checked only with a non-blank card number, so a card with ""
                // or spaces leaves it false.
                flow.settingsComponent.isUserChecked = !flow.settingsComponent.userCard?.cardNumber.isNullOrBlank()
            } else if (flow.userTicket != null) {
                // The stored card is removed only on the ticket path when the response has no
                // card; on the saved-ticket path the earlier card stays.
                flow.settingsComponent.removeCard()
            }
            if (quickShopping) flow.settingsComponent.isQuickShoppingEnabled = true

            // When no user is built, nothing is opened here and the activity stays on screen.
            mpcUser?.let {
                val activity = flow.activity
                val regionCode = flow.settingsComponent.selectedCountryCode

                if (it.isSelfScanTermAgreement && it.isSelfScanPermit) {
                    flow.settingsComponent.isUserChecked = true
                    openConnectCardActivity(activity, false)
                    activity.finish()
                } else {
                    if (regionCode == Regions.REGION_CROATIA) {
                        openTermsActivityFromSplashScreen(activity)
                    } else {
                        val term =
                            if (BuildConfigUtils.isSkenZaTren()) activity.getString(R.string.error_terms_of_use_rs_szt)
                            else activity.getString(R.string.error_terms_of_use_rs)
                        val additional = "www.shop-portal.example"
                        openErrorMessage(
                            activity, "$term \n ${
                                URLEncoder.encode(
                                    additional,
                                    "UTF-8"
                                )
                            }"
                        )
                    }
                }

            }
        } else {
            // A null response clears the saved user so the next start goes to login, which opens
            // now.
            flow.settingsComponent.user = null
            openLoginIntent(flow.activity)
            flow.activity.finish()
        }
    }
}
