/*
 * Shows the welcome screen for a logged-in MPC user and starts a shopping session from it. On
 * creation it fills in the user's name and a masked card number from settingsComponent. The
 * start-shopping button either resumes a valid session or launches the scanner. Resuming may first
 * re-check the user with the stored ticket through mpcService, then restores the cart. A scanned
 * code is parsed into a StoreLocation in getLocationAndOpenShopping, resolved per country where
 * needed, stored in smartShopSessionComponent, and then a cart is created.
 */
package com.daltevan.smartshop.connectcard.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.daltevan.smartshop.base.BaseIntentFactory
import com.daltevan.smartshop.base.utils.BarcodeUtils
import com.daltevan.smartshop.base.utils.ResponseUtils
import com.daltevan.smartshop.base.utils.SessionExpiry
import com.daltevan.smartshop.base.utils.getMpcUser
import com.daltevan.smartshop.base.utils.getStoreLocation
import com.daltevan.smartshop.base.utils.makeGone
import com.daltevan.smartshop.base.utils.makeVisible
import com.daltevan.smartshop.base.views.InfoDialog
import com.daltevan.smartshop.connectcard.R
import com.daltevan.smartshop.core.datamodel.MpcCard
import com.daltevan.smartshop.core.datamodel.MpcUser
import com.daltevan.smartshop.webservices.OnServiceResultListener
import com.daltevan.smartshop.webservices.cocos.responseModel.StoreLocation
import com.daltevan.smartshop.webservices.mpc.response.MpcUserResponse
import com.daltevan.smartshop.webservices.mpc.response.location.MpcLocationResponse
import com.daltevan.smartshop.webservices.smartShop.SmartShopErrorHandler
import timber.log.Timber

/**
 * Reads and writes user, card, check and store state shared through settingsComponent and
 * smartShopSessionComponent, which it inherits from CommonWelcomeFragment.
 */
class MpcWelcomeFragment : CommonWelcomeFragment(), View.OnClickListener {

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the start-shopping button is offered on this screen; connect and shopping lists
        // stay hidden.
        binding.btnConnect.makeGone()
        binding.btnShoppingLists.makeGone()
        binding.btnStartShopping.makeVisible()
        val userCard = settingsComponent.userCard
        // Expects the stored user to be an MpcUser or null; any other user type fails this cast.
        val user = settingsComponent.user as MpcUser?
        user?.let {
            val userNameWithLastName = "${it.username} ${it.lastName}"
            binding.tvUserName.text = userNameWithLastName
            if (userCard is MpcCard) {
                // Card data is shown only for an MpcCard with a non-null number; for example
                // "1234567890" is shown as "••• 7890". Country codes other than RS and HR keep the
                // layout's default title.
                userCard.cardNumber?.let { cardNumber ->
                    when (settingsComponent.selectedCountryCode) {
                        "RS" -> {
                            binding.tvCardNumberTitle.text = getString(R.string.your_card_number_rs)
                        }
                        "HR" -> {
                            binding.tvCardNumberTitle.text = getString(R.string.your_mpc_card_number)
                        }
                    }
                    binding.llCardData.makeVisible()
                    // Only the last four digits of the card are shown
                    binding.tvCardNumber.text = "\u2022\u2022\u2022 ${cardNumber.takeLast(4)}"
                }
            }
        }
        binding.btnStartShopping.setOnClickListener(this)
        binding.ivError.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Views are matched by equality against the binding's views, so only the error icon and
        // start button react.
        when (v) {
            binding.ivError -> openErrorDialog()
            binding.btnStartShopping -> {
                // A valid session resumes shopping; otherwise a new store has to be scanned.
                val isSessionValid = smartShopSessionComponent.isSessionValid()
                if (isSessionValid) {
                    // A user already checked skips the network round trip.
                    if (settingsComponent.isUserChecked) {
                        restoreShoppingCart()
                    } else {
                        // The user has to be checked again with the stored ticket, otherwise log in again
                        val ticket = (settingsComponent.user as MpcUser?)?.ticket
                        if (ticket != null) {
                            requestUserStatus(v, ticket)
                        } else {
                            // Finishing the activity keeps the back button from returning to this
                            // screen without a login.
                            BaseIntentFactory.openLoginIntent(context)
                            requireActivity().finish()
                        }
                    }
                } else {
                    // Buttons are re-enabled before the scanner opens, so they are usable again
                    // when this screen returns.
                    enableButtons(true)
                    openScannerActivity.launch(null)
                }
            }
        }
    }

    /**
     * The view argument is only passed on to the retry call. The progress bar stays visible until
     * one of the callbacks hides it.
     */
    fun requestUserStatus(view: View, ticket: String) {
        val mpcService = componentManager.smartShopComponent.mpcService
        binding.progressbar.visibility = View.VISIBLE
        mpcService.checkUser(ticket, object : OnServiceResultListener<MpcUserResponse?> {
            override fun onError(t: Throwable) {
                binding.progressbar.visibility = View.GONE
                Timber.e(t)
                // Clearing the flag makes the next tap run this check again instead of restoring
                // the cart.
                settingsComponent.isUserChecked = false
                ResponseUtils.handleErrorMessageWithRetry(
                    context,
                    t,
                    { requestUserStatus(view, ticket) }
                )
            }

            // An expired or rejected ticket forces a logout instead of showing a retry.
            override fun onUnauthorized(message: String?) = SessionExpiry.forceLogout()

            override fun onSuccess(response: MpcUserResponse?) {
                // A null result means the response held no usable user, which sends the user back
                // to login.
                val mpcUser = getMpcUser(response, ticket)
                binding.progressbar.visibility = View.GONE
                if (mpcUser != null) {
                    val username = mpcUser.username
                    val usernameFromSettings = settingsComponent.user?.username
                    // Another user logged in, the old session is not valid for them
                    if (username != usernameFromSettings) {
                        smartShopSessionComponent.clearSession()
                        // Paying with mPay is reset together with the cleared session.
                        settingsComponent.isPayWithMpay = false
                    }
                    settingsComponent.user = mpcUser
                    val mpcCard = mpcUser.card
                    if (mpcCard != null) {
                        settingsComponent.userCard = mpcCard
                        // The user counts as checked only if the saved card has a non-blank
                        // number. A blank number leaves the flag false, so the next tap checks
                        // again.
                        settingsComponent.isUserChecked = !settingsComponent.userCard?.cardNumber.isNullOrBlank()
                    } else {
                        // Without a card the stored card is removed and isUserChecked keeps its
                        // current value.
                        settingsComponent.removeCard()
                    }
                    // The cart is restored after any successful check, with or without a card.
                    restoreShoppingCart()
                } else {
                    settingsComponent.user = null
                    BaseIntentFactory.openLoginIntent(activity)
                    activity?.finish()
                }
            }
        })
    }

    /**
     * Buttons are disabled while the location is resolved; the error paths re-enable them.
     */
    override fun getLocationAndOpenShopping(code: String?) {
        binding.progressbar.makeVisible()
        enableButtons(false)
        val location = StoreLocation()
        // Fills location from the scanned code and returns an error code, or null when the code
        // was valid.
        val error = BarcodeUtils.getStoreFromScannedCode(code, location)
        if (error == null) {
            if (!settingsComponent.useSapoeFromQrCode()) {
                // The store is looked up by the scanned coordinates at the country's service
                when (settingsComponent.selectedCountryCode) {
                    "RS" -> {
                        val mpcService = componentManager.smartShopComponent.mpcService

                        // Longitude is passed before latitude.
                        mpcService.getLocation(
                            location.geoLong,
                            location.geoLat,
                            object : OnServiceResultListener<MpcLocationResponse?> {
                                override fun onError(t: Throwable) {
                                    binding.progressbar.makeGone()
                                    enableButtons(true)
                                    Timber.e(t)
                                    // Clears the checked flag, as on a failed user check; retry
                                    // repeats the whole lookup with the same code.
                                    settingsComponent.isUserChecked = false
                                    ResponseUtils.handleErrorMessageWithRetry(context, t, { getLocationAndOpenShopping(code) })
                                }

                                override fun onUnauthorized(message: String?) = SessionExpiry.forceLogout()

                                override fun onSuccess(storeLocation: MpcLocationResponse?) {
                                    // The session gets the converted location, while settings keep
                                    // only the location group code, and only when the response is
                                    // non-null.
                                    smartShopSessionComponent.storeLocation = getStoreLocation(storeLocation)
                                    storeLocation?.let {
                                        settingsComponent.storeLocation = it.locationGroup.code
                                    }
                                    createShoppingCart()
                                }
                            })
                    }
                    "HR" -> {
                        componentManager.smartShopComponent.konzumLocationService
                            .getLocation(
                                location.geoLong,
                                location.geoLat,
                                true,
                                object : OnServiceResultListener<StoreLocation?> {
                                    override fun onError(t: Throwable) {
                                        binding.progressbar.makeGone()
                                        enableButtons(true)
                                        Timber.e(t)
                                        settingsComponent.isUserChecked = false
                                        ResponseUtils.handleErrorMessageWithRetry(context, t, { getLocationAndOpenShopping(code) })
                                    }

                                    override fun onUnauthorized(message: String?) = SessionExpiry.forceLogout()

                                    override fun onSuccess(storeLocation: StoreLocation?) {
                                        // The HR service already returns a StoreLocation, which is
                                        // stored as received, even when null.
                                        smartShopSessionComponent.storeLocation = storeLocation
                                        createShoppingCart()
                                    }
                                })
                    }
                }
            } else {
                // When the QR code is to be used directly, the location parsed from the code is
                // stored without any service call.
                smartShopSessionComponent.storeLocation = location
                createShoppingCart()
            }
        } else {
            // An invalid code ends the attempt here, with a dialog text chosen for the returned
            // error.
            binding.progressbar.makeGone()
            enableButtons(true)
            val infoDialog = InfoDialog(requireContext())
            infoDialog.setDialogText(getString(SmartShopErrorHandler.getErrorTextInvalidData(error)))
            infoDialog.show()
        }
    }
}
