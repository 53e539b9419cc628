/*
 * Implements the startup hooks by calling the user-status, authorization and shopping-cart
 * services and routing the activity to login, terms, card-connection or shopping screens from
 * their callbacks. requestUserStatus is the hub: ssoLogin and checkUserAndLoadActivity feed it,
 * and its success path stores the user and card, then calls checkPermission, which always ends in
 * openConnectCardActivity. restoreShoppingCart falls back to checkUserAndLoadActivity for most
 * basket errors. An unauthorized response from any of these calls forces a logout. All state is
 * shared through settingsComponent and smartShopSessionComponent.
 */
package com.daltevan.smartshop

import android.app.Activity
import com.daltevan.smartshop.base.BaseIntentFactory
import com.daltevan.smartshop.base.utils.ResponseStatus
import com.daltevan.smartshop.base.utils.ResponseUtils
import com.daltevan.smartshop.base.utils.SessionExpiry
import com.daltevan.smartshop.core.datamodel.MercatorUser
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopServiceError
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession
import com.daltevan.smartshop.webservices.OnServiceResultListener
import com.daltevan.smartshop.webservices.common.responseModel.AuthorizationStatusResponse
import retry.RetryListener
import timber.log.Timber

class MercatorFlow(private val activity: Activity, private val userTicket: String?) : CommonFlow(activity, userTicket) {

    /**
     * A failed permission lookup does not block navigation, because both success and error
     * continue to openConnectCardActivity and finish. Only a non-null permit is written back, so a
     * null permit leaves the user's previous value and the stored user untouched.
     */
    private fun checkPermission(user: MercatorUser) {
        componentManager.smartShopComponent.commonService
            .checkUserAuthorizationStatus(
                user.subjectId,
                object : OnServiceResultListener<AuthorizationStatusResponse> {
                    override fun onSuccess(authResponse: AuthorizationStatusResponse) {
                        if (authResponse.selfscanPermit != null) {
                            user.selfscanPermit = authResponse.selfscanPermit
                            settingsComponent.user = user
                        }
                        openConnectCardActivity(user)
                        activity.finish()
                    }

                    override fun onError(t: Throwable) {
                        openConnectCardActivity(user)
                        activity.finish()
                    }

                    override fun onUnauthorized(message: String?) {
                        SessionExpiry.forceLogout()
                    }
                },
            )
    }

    /**
     * With no stored card, card connection opens with false. With a card but an unauthorized
     * application, the terms screen opens. Otherwise the flag is true only when quick shopping is
     * enabled and the permit is true. Example: card stored, authorized, quick shopping on, permit
     * false gives false.
     */
    private fun openConnectCardActivity(user: MercatorUser) {
        if (settingsComponent.userCard != null) {
            if (user.isApplicationAuthorized) {
                if (!settingsComponent.isQuickShoppingEnabled || user.selfscanPermit == null || !user.selfscanPermit) {
                    // This branch leaves finishing the activity to the caller, while the true
                    // branch below finishes it here.
                    BaseIntentFactory.openConnectCardActivity(activity, false)
                } else {
                    BaseIntentFactory.openConnectCardActivity(activity, true)
                    activity.finish()
                }
            } else {
                BaseIntentFactory.openTermsActivityFromSplashScreen(activity)
            }
        } else {
            BaseIntentFactory.openConnectCardActivity(activity, false)
        }
    }

    /**
     * The second service argument tells the service whether this flow was started with a user
     * ticket. fromSsoLogin enables quick shopping on success and on the cached-user fallback.
     */
    private fun requestUserStatus(ticket: String?, fromSsoLogin: Boolean) {
        componentManager.smartShopComponent.commonService
            .checkUserStatus(
                ticket,
                userTicket != null,
                object : OnServiceResultListener<MercatorUser> {
                    override fun onSuccess(user: MercatorUser) {
                        if (user.statusCode == ResponseStatus.OK.status) {
                            // A different username, including the case with no stored user, clears
                            // the session and resets the pay-with-mpay setting, so the earlier
                            // account's cart is not restored.
                            if (user.username != settingsComponent.user?.username) {
                                smartShopSessionComponent.clearSession()
                                settingsComponent.setPayWithMpay(false)
                            }
                            settingsComponent.user = user
                            if (user.card != null) {
                                settingsComponent.userCard = user.card
                                // The user counts as checked only when the card number is
                                // non-blank.
                                settingsComponent.setUserChecked(!settingsComponent.userCard?.cardNumber.isNullOrBlank())
                            } else if (userTicket != null) {
                                settingsComponent.removeCard()
                            }
                            if (fromSsoLogin) {
                                settingsComponent.setQuickShoppingEnabled(true)
                            }
                            checkPermission(user)
                        } else {
                            // Any status other than OK discards the stored user and returns to
                            // login.
                            settingsComponent.user = null
                            BaseIntentFactory.openLoginIntent(activity)
                            activity.finish()
                        }
                    }

                    override fun onError(t: Throwable) {
                        Timber.e(t)
                        settingsComponent.setUserChecked(false)
                        // Only a flow without a ticket falls back to the cached user, and the cast
                        // requires that the stored user is a MercatorUser. A ticket-started flow
                        // always goes to login.
                        if (userTicket == null) {
                            if (settingsComponent.user != null) {
                                if (fromSsoLogin) {
                                    settingsComponent.setQuickShoppingEnabled(true)
                                }
                                val user = settingsComponent.user
                                openConnectCardActivity(user as MercatorUser)
                            } else {
                                BaseIntentFactory.openLoginIntent(activity)
                            }
                        } else {
                            BaseIntentFactory.openLoginIntent(activity)
                        }
                        activity.finish()
                    }

                    override fun onUnauthorized(message: String?) {
                        SessionExpiry.forceLogout()
                    }
                },
            )
    }

    override fun checkUserAndLoadActivity() {
        val user = settingsComponent.user
        // Without a stored ticket no status request can be made, so login opens instead.
        if (user?.ticket != null) {
            val ticket = user.ticket
            requestUserStatus(ticket, false)
        } else {
            BaseIntentFactory.openLoginIntent(activity)
            activity.finish()
        }
    }

    override fun restoreShoppingCart() {
        componentManager.smartShopComponent.smartShopService.getShoppingCart(
            object : OnServiceResultListener<SmartShopSession> {
                override fun onSuccess(smartShop: SmartShopSession) {
                    // A successful cart refreshes the session and opens shopping directly,
                    // skipping the user-status request.
                    if (!smartShop.isError) {
                        smartShopSessionComponent.refreshSession(smartShop)
                        BaseIntentFactory.openShoppingActivity(activity)
                        activity.finish()
                    } else {
                        // RESPONSE_ERROR marks the user unchecked and goes to the card screen. An
                        // unavailable basket clears the session before re-checking the user. Any
                        // other error re-checks the user and leaves the session in place.
                        if (SmartShopServiceError.RESPONSE_ERROR == smartShop.error.errorType) {
                            settingsComponent.setUserChecked(false)
                            if (settingsComponent.user != null) {
                                openConnectCardActivity(settingsComponent.user as MercatorUser)
                            }
                            activity.finish()
                        } else if (ResponseUtils.basketIsNotAvailable(smartShop.error)) {
                            smartShopSessionComponent.clearSession()
                            checkUserAndLoadActivity()
                        } else {
                            checkUserAndLoadActivity()
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    Timber.e(t)
                    // The retry prompt is shown only while the activity is still alive, and
                    // RetryListener receives this flow.
                    if (!activity.isFinishing) {
                        ResponseUtils.handleErrorMessageWithRetry(activity, t, RetryListener(this@MercatorFlow))
                    }
                }

                override fun onUnauthorized(message: String?) {
                    SessionExpiry.forceLogout()
                }
            },
        )
    }

    override fun ssoLogin() {
        // Uses the constructor's ticket and marks the request as SSO, which turns quick shopping
        // on.
        requestUserStatus(userTicket, true)
    }
}
