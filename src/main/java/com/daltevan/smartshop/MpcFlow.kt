/*
 * Routes app start-up for users who sign in through MPC: it checks a user ticket with the MPC
 * service, restores the server-side shopping cart, and opens the next screen, usually finishing
 * the current activity. checkUserAndLoadActivity uses the saved user's ticket, while ssoLogin uses
 * the ticket passed to the constructor. Both hand the result to RequestUserStatusListener, which
 * reads activity, userTicket and the settings and session components back through this flow. Most
 * cart errors, and the retry action on a cart failure, loop back into checkUserAndLoadActivity, so
 * that method is the common re-entry point.
 */
package com.daltevan.smartshop

import android.app.Activity
import com.daltevan.smartshop.base.BaseIntentFactory.openConnectCardActivity
import com.daltevan.smartshop.base.BaseIntentFactory.openLoginIntent
import com.daltevan.smartshop.base.BaseIntentFactory.openShoppingActivity
import com.daltevan.smartshop.base.BaseIntentFactory.openTermsActivityFromSplashScreen
import com.daltevan.smartshop.base.Regions
import com.daltevan.smartshop.base.utils.BuildConfigUtils
import com.daltevan.smartshop.base.utils.ResponseUtils.basketIsNotAvailable
import com.daltevan.smartshop.base.utils.ResponseUtils.handleErrorMessageWithRetry
import com.daltevan.smartshop.base.utils.ResponseUtils.openErrorMessage
import com.daltevan.smartshop.base.utils.SessionExpiry
import com.daltevan.smartshop.core.datamodel.MpcUser
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopServiceError
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession
import com.daltevan.smartshop.webservices.OnServiceResultListener
import java.net.URLEncoder
import timber.log.Timber

/**
 * userTicket is null on the normal start-up path and set on the SSO path;
 * RequestUserStatusListener uses that difference to decide whether a failed check may fall back to
 * the saved user.
 */
internal class MpcFlow(
    val activity: Activity,
    val userTicket: String?
) : CommonFlow(activity, userTicket) {

    override fun checkUserAndLoadActivity() {
        val user = settingsComponent.user
        // With no saved ticket there is nothing to check, so login opens and this activity
        // finishes rather than staying behind it.
        if (user?.ticket != null) {
            val ticket = user.ticket
            val mpcService = componentManager.smartShopComponent.mpcService
            mpcService.checkUser(ticket, RequestUserStatusListener(this, false))
        } else {
            openLoginIntent(activity)
            activity.finish()
        }
    }

    override fun restoreShoppingCart() {
        componentManager.smartShopComponent
            .smartShopService
            .getShoppingCart(object : OnServiceResultListener<SmartShopSession> {
                override fun onError(t: Throwable) {
                    Timber.e(t)
                    // The dialog needs a live activity; its retry re-runs the whole user check,
                    // not just the cart request.
                    if (!activity.isFinishing) {
                        handleErrorMessageWithRetry(activity, t) {
                            checkUserAndLoadActivity()
                        }
                    }
                }

                override fun onUnauthorized(message: String?) {
                    SessionExpiry.forceLogout()
                }

                override fun onSuccess(smartShop: SmartShopSession) {
                    // An error result never reaches the shopping screen; each error branch either
                    // reroutes by the user's terms state or re-checks the user.
                    if (smartShop.isError) {
                        // Resets isUserChecked first, so only the agreed-and-permitted case below
                        // sets it back to true.
                        if (SmartShopServiceError.RESPONSE_ERROR == smartShop.error.errorType) {
                            settingsComponent.isUserChecked = false
                            settingsComponent.user?.let {
                                val user = it as? MpcUser

                                if (user != null) {
                                    val regionCode = settingsComponent.selectedCountryCode
                                    // A user who has both agreed to the self-scan terms and holds
                                    // the permit goes to card connection with quick shopping off.
                                    if (user.isSelfScanTermAgreement && user.isSelfScanPermit) {
                                        settingsComponent.isUserChecked = true
                                        openConnectCardActivity(activity, false)
                                        activity.finish()
                                    } else {
                                        // Croatian users get the terms screen; other regions get
                                        // an error text, chosen by build flavour, followed by the
                                        // URL-encoded portal address.
                                        if (regionCode == Regions.REGION_CROATIA) {
                                            openTermsActivityFromSplashScreen(activity)
                                        } else {
                                            val term =
                                                if (BuildConfigUtils.isSkenZaTren()) activity.getString(R.string.error_terms_of_use_rs_szt)
                                                else activity.getString(R.string.error_terms_of_use_rs)
                                            val additional = "www.shop-portal.example"
                                            openErrorMessage(
                                                activity,
                                                "$term \n ${
                                                    URLEncoder.encode(
                                                        additional,
                                                        "UTF-8"
                                                    )
                                                }"
                                            )
                                        }
                                    }
                                } else {
                                    // A saved user that is not an MpcUser skips the terms checks
                                    // and keeps its stored quick-shopping setting.
                                    val quickShopping = settingsComponent.isQuickShoppingEnabled
                                    openConnectCardActivity(activity, quickShopping)
                                    activity.finish()
                                }
                            }
                            // Runs on every RESPONSE_ERROR path, so the activity also finishes
                            // after the terms screen or error message opens and when no user is
                            // saved.
                            activity.finish()
                        } else if (basketIsNotAvailable(smartShop.error)) {
                            // Clearing the local session first means the re-check does not see the
                            // unavailable basket again.
                            smartShopSessionComponent.clearSession()
                            checkUserAndLoadActivity()
                        } else {
                            // Other errors re-run the user check with the local session left as it
                            // is.
                            checkUserAndLoadActivity()
                        }
                    } else {
                        // The returned session is stored before the shopping screen opens, so that
                        // screen starts from the restored cart.
                        smartShopSessionComponent.refreshSession(smartShop)
                        openShoppingActivity(activity)
                        activity.finish()
                    }
                }
            })
    }

    override fun ssoLogin() {
        val mpcService = componentManager.smartShopComponent.mpcService
        // Passes true so the listener turns quick shopping on; userTicket may be null here and is
        // handed on as given.
        mpcService.checkUser(userTicket, RequestUserStatusListener(this, true))
    }

}
