/*
 * Provides the shared welcome screen for card users. It inflates a branded layout and offers
 * logout, app info and a debug-only settings entry in the toolbar menu. It also starts or restores
 * a shopping basket through the shopping service. createShoppingCart and restoreShoppingCart both
 * show the progress bar before calling the service. Their success callbacks hide it again and
 * either open the shopping activity or show a dialog. State is shared through component singletons
 * from BaseComponentManager and through activity-scoped view models. Subclasses supply
 * getLocationAndOpenShopping.
 */
package com.daltevan.smartshop.connectcard.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.daltevan.smartshop.base.BaseIntentFactory
import com.daltevan.smartshop.base.ShoppingHistory
import com.daltevan.smartshop.base.analytics.FirebaseLog
import com.daltevan.smartshop.base.components.BaseComponentManager
import com.daltevan.smartshop.base.components.ComponentManager
import com.daltevan.smartshop.base.components.SettingsComponent
import com.daltevan.smartshop.base.components.SmartShopSessionComponent
import com.daltevan.smartshop.base.utils.BarcodeScannerResultContract
import com.daltevan.smartshop.base.utils.BuildConfigUtils
import com.daltevan.smartshop.base.utils.DeviceUtils
import com.daltevan.smartshop.base.utils.ResponseUtils
import com.daltevan.smartshop.base.utils.SessionExpiry
import com.daltevan.smartshop.base.utils.ToolbarUtils
import com.daltevan.smartshop.base.utils.VersionConfiguration
import com.daltevan.smartshop.base.utils.makeVisible
import com.daltevan.smartshop.base.viewModel.CouponsViewModel
import com.daltevan.smartshop.base.viewModel.ShoppingHistoryViewModel
import com.daltevan.smartshop.base.views.InfoDialog
import com.daltevan.smartshop.base.views.SimpleDialog
import com.daltevan.smartshop.connectcard.R
import com.daltevan.smartshop.connectcard.SettingsViewModel
import com.daltevan.smartshop.connectcard.databinding.FragmentWelcomeBinding
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopResponseError
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopServiceError
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession
import com.daltevan.smartshop.webservices.OnServiceResultListener
import com.daltevan.smartshop.webservices.smartShop.SmartShopErrorHandler
import listeners.BarcodeResultCallback
import timber.log.Timber
import java.util.Date

abstract class CommonWelcomeFragment() : Fragment() {
    companion object {
        const val REQUEST_CODE_SCANNER = 1225
    }

    /**
     * Set in onCreateView. Reading binding before that throws NullPointerException, so every
     * helper that touches binding needs the view to exist.
     */
    private var _binding: FragmentWelcomeBinding? = null
    val binding: FragmentWelcomeBinding get() = _binding!!
    /**
     * The manager and the components read from it are fetched lazily, on first use, not at
     * construction.
     */
    val componentManager: ComponentManager by lazy { BaseComponentManager.getInstance() }
    val smartShopSessionComponent: SmartShopSessionComponent by lazy { componentManager.smartShopSessionComponent }

    val settingsComponent: SettingsComponent by lazy { componentManager.settingsComponent }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is created. Only a result flagged for handling passes its barcode on.
     */
    val openScannerActivity = registerForActivityResult(BarcodeScannerResultContract(), BarcodeResultCallback(this))
    /**
     * Counts failed restores whose error type is not RESPONSE_ERROR. It is kept for the life of
     * this fragment instance and is not reset in this class.
     */
    var attemptsToRestore = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Open the scanner once if it was requested through the shared view model
        val settingsViewModel = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
        if (settingsViewModel.openScanner) {
            openScannerActivity.launch(null)
            // Cleared right after launching because the activity-scoped view model outlives the
            // fragment. Without this, every later attach, such as after recreation, would open the
            // scanner again.
            settingsViewModel.openScanner = false
        }
    }

    abstract fun getLocationAndOpenShopping(storeCode: String?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_connect_card, menu)
        // The settings entry is shown only when the build is debuggable.
        menu.findItem(R.id.settings).isVisible = VersionConfiguration.isDebuggable()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // Clears the user, card, session, pay flag and quick-shopping flag, then opens login.
            // Finishing the activity removes this screen, so back does not return to it.
            item.itemId == R.id.logout -> {
                settingsComponent.user = null
                settingsComponent.removeCard()
                smartShopSessionComponent.clearSession()
                settingsComponent.setPayWithMpay(false)
                BaseIntentFactory.openLoginIntent(context)
                settingsComponent.setQuickShoppingEnabled(false)
                requireActivity().finish()
                true
            }
            item.itemId == R.id.appInfo -> {
                // Navigation finds its controller from the view hierarchy, so the menu tap is
                // ignored while no view exists instead of letting requireView throw.
                if (view != null) {
                    val bundle = Bundle()
                    bundle.putBoolean("show.hostory", true)
                    val navController = Navigation.findNavController(requireView())
                    navController.navigate(R.id.action_open_app_info, bundle)
                }
                true
            }
            item.itemId == R.id.settings -> {
                if (view != null) {
                    val bundle = Bundle()
                    // The settings screen is opened with the server settings flag set to false.
                    bundle.putBoolean("enable.server.settings", false)
                    val navController = Navigation.findNavController(requireView())
                    navController.navigate(R.id.action_open_settings, bundle)
                }
                true
            }
            else -> false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentWelcomeBinding.inflate(inflater, container, false)
        when {
            // Only the first matching build check shows its logo. If none match, none of these
            // three logos is made visible.
            BuildConfigUtils.isSkenZaTren() -> {
                binding.ivLogoSZT.makeVisible()
            }
            BuildConfigUtils.isKonzum() -> {
                binding.ivLogoK.makeVisible()
            }
            BuildConfigUtils.isMSken() -> {
                binding.ivLogoM.makeVisible()
            }
        }

        ToolbarUtils.initToolbar(requireActivity() as AppCompatActivity, binding.toolbar, null, false, false)
        binding.toolbar.setTitleTextAppearance(context, com.daltevan.smartshop.base.R.style.SmartShopTheme_Toolbar)

        // Only the RS country code swaps the card number title, and every other code keeps the
        // layout default.
        if (settingsComponent.selectedCountryCode == "RS") {
            binding.tvCardNumberTitle.text = getString(R.string.your_card_number_rs)
        }

        return binding.root
    }

    fun openErrorDialog() {
        context?.let {
            InfoDialog(it).apply {
                setButtonText(getString(R.string.action_ok))
                // Only SI gets the first text, and every other country code, including RS, gets
                // the _rs variant.
                if (settingsComponent.selectedCountryCode == "SI") {
                    setDialogTextWithLink(getString(R.string.error_card_blocked_description))
                } else {
                    setDialogTextWithLink(getString(R.string.error_card_blocked_description_rs))
                }
                show()
            }
        }
    }

    fun getScannerIntent(): Intent? {
        // Datalogic devices get their own scanner intent, and all other devices get the generic
        // barcode scanner intent.
        return if (DeviceUtils.isDatalogic()) {
            BaseIntentFactory.getDatalogicScannerIntent(context)
        } else {
            BaseIntentFactory.getBarcodeScannerNewIntent(context, 0, false)
        }
    }

    fun enableButtons(enabled: Boolean) {
        binding.btnShoppingLists.isEnabled = enabled
        binding.btnStartShopping.isEnabled = enabled
    }

    /**
     * Checks for a stored card, then disables the buttons and asks the service for a new basket
     * for that card number. Success with a basket id stores the session and opens shopping. Errors
     * and missing ids show a dialog, and the buttons are re-enabled on error and success alike.
     */
    fun createShoppingCart() {
        if (settingsComponent.userCard != null) {
            binding.progressbar.visibility = View.VISIBLE
            enableButtons(false)

            val service = componentManager.smartShopComponent.smartShopService
            // The card number is read once here and used both for the request and for
            // createSession, so the stored session carries the card the basket was requested with.
            val cardCode = settingsComponent.userCard?.cardNumber
            service.createShoppingCart(cardCode, object : OnServiceResultListener<SmartShopSession> {
                override fun onError(t: Throwable) {
                    binding.progressbar.visibility = View.GONE
                    enableButtons(true)

                    // Retry reruns the whole flow, including the card check and disabling the
                    // buttons.
                    ResponseUtils.handleErrorMessageWithRetry(context, t, ResponseUtils.OnRetryClickCallback { createShoppingCart() })
                }

                override fun onUnauthorized(message: String?) {
                    SessionExpiry.forceLogout()
                }

                override fun onSuccess(smartShop: SmartShopSession) {
                    // The reply can arrive after the fragment is detached, and binding or
                    // requireContext would then throw, so the reply is dropped.
                    if (!isAdded) return
                    binding.progressbar.visibility = View.GONE
                    enableButtons(true)

                    if (smartShop.isError) {
                        InfoDialog(requireContext()).apply {
                            setDialogText(SmartShopErrorHandler.getErrorText(this@CommonWelcomeFragment.context, smartShop.error))
                            show()
                        }
                    } else {
                        // check if basket id exits
                        if (smartShop.basket?.basketId != null) {
                            // The session is stored and all coupons and coupon items are deleted
                            // before the shopping activity is started.
                            smartShopSessionComponent.createSession(smartShop, cardCode)
                            ViewModelProvider(this@CommonWelcomeFragment)[CouponsViewModel::class.java].apply {
                                deleteAllCoupons()
                                deleteAllCouponsItems()
                            }
                            BaseIntentFactory.openShoppingActivity(context)

                            // Save to history
                            logEventAndSaveToHistory(smartShop.basket.basketId.toLong())
                        } else {
                            InfoDialog(requireContext()).apply {
                                setDialogText(getString(R.string.error_store_remote_validation))
                                show()
                            }
                        }
                    }
                }
            })
        } else {
            // Local user card is null
            binding.progressbar.visibility = View.GONE
            enableButtons(true)
            InfoDialog(requireContext()).apply {
                setDialogText(getString(com.daltevan.smartshop.base.R.string.error_checking_customer))
                show()
            }
        }
    }

    /**
     * Builds a history record with status EMPTY_CART, the current time and the store description,
     * then inserts it through the activity-scoped ShoppingHistoryViewModel. It logs the basket
     * opening with the session's card code and the store's sapoe. It reads storeLocation from the
     * session component, so it relies on a store location already being set there.
     */
    fun logEventAndSaveToHistory(basketId: Long) {
        val shoppingHistory = ShoppingHistory()
        shoppingHistory.basketId = basketId
        shoppingHistory.dateOpened = Date()
        shoppingHistory.locationName = smartShopSessionComponent.storeLocation.description
        shoppingHistory.status = "EMPTY_CART"
        ViewModelProvider(requireActivity()).get(ShoppingHistoryViewModel::class.java).run {
            insertShoppingHistory(shoppingHistory)
        }

        FirebaseLog.logOpenBasket(activity, smartShopSessionComponent.cardCode, basketId, smartShopSessionComponent.storeLocation.sapoe)
    }

    /**
     * Asks the service for the current basket. On success with no error it opens shopping directly
     * and keeps the session as it is. An unavailable basket clears the session and opens the
     * scanner. Other errors either offer a retry, show the error text, or, once attemptsToRestore
     * reaches 3, offer to delete the basket.
     */
    fun restoreShoppingCart() {
        binding.progressbar.visibility = View.VISIBLE

        if (settingsComponent.userCard != null) { // check if user is logged in card service
            val service = componentManager.smartShopComponent.smartShopService
            service.getShoppingCart(object : OnServiceResultListener<SmartShopSession> {
                override fun onError(t: Throwable) {
                    // Retry reruns the whole restore, including the card check.
                    ResponseUtils.handleErrorMessageWithRetry(context, t, ResponseUtils.OnRetryClickCallback { restoreShoppingCart() })
                }

                override fun onUnauthorized(message: String?) {
                    SessionExpiry.forceLogout()
                }

                override fun onSuccess(smartShop: SmartShopSession) {
                    if (!isAdded) return
                    binding.progressbar.visibility = View.GONE
                    enableButtons(true)
                    if (smartShop.isError) {
                        val error = smartShop.error
                        val errorType = error.errorType

                        // If basket is not available, clear session and open the scanner
                        if (ResponseUtils.basketIsNotAvailable(error)) {
                            smartShopSessionComponent.clearSession()
                            openScannerActivity.launch(null)
                        } else if (attemptsToRestore < 3) {
                            // Error in session, try to restore session up to 3 times, then offer to delete the basket
                            if (SmartShopServiceError.RESPONSE_ERROR == errorType) {
                                // RESPONSE_ERROR shows a retry dialog without raising
                                // attemptsToRestore, so this error type never leads to the delete
                                // dialog. OK restarts the restore, and cancel leaves the screen as
                                // it is.
                                InfoDialog(requireContext(), object: InfoDialog.DialogButtonClickCallback {
                                    override fun dialogOkClick() {
                                        restoreShoppingCart()
                                    }

                                    override fun dialogCancelClick() {
                                        // NOOP
                                    }
                                }).run {
                                    setDialogText(getString(R.string.check_connection_warning))
                                    setDialogText(getString(R.string.check_connection_warning))
                                    setButtonText(getString(R.string.action_retry))
                                    show()
                                }
                            } else {
                                // Trace from 0: three failures of other error types raise the
                                // count to 1, 2 and 3, each showing the error text. A fourth such
                                // failure finds 3 < 3 false and shows the delete dialog instead.
                                ++attemptsToRestore
                                Timber.d("Error type: %s, ", errorType)
                                InfoDialog(requireContext()).apply {
                                    setDialogText(SmartShopErrorHandler.getErrorText(this@CommonWelcomeFragment.context, smartShop.error))
                                    show()
                                }
                            }
                        } else {
                            // show dialog that allows user to delete the basket, or try again
                            showDeleteBasketDialog(smartShop.error)
                        }
                    } else {
                        // Try to open shopping now
                        BaseIntentFactory.openShoppingActivity(context)
                    }
                }
            })
        } else { // user is not logged in card service
            // Without a card no request is made. The progress bar is hidden again and an error
            // dialog is shown.
            binding.progressbar.visibility = View.GONE
            InfoDialog(requireContext()).apply {
                setDialogText(getString(com.daltevan.smartshop.base.R.string.error_checking_customer))
                show()
            }
        }
    }

    /**
     * Yes clears only the local session, with no service call. No calls restoreShoppingCart again,
     * and since attemptsToRestore stays at 3 or more, another non-response failure brings this
     * dialog straight back. Cancel does nothing.
     */
    fun showDeleteBasketDialog(error: SmartShopResponseError) {
        context?.let {
            SimpleDialog(it, object : SimpleDialog.DialogButtonClickCallback {
                override fun dialogYesClick() {
                    smartShopSessionComponent.clearSession()
                }

                override fun dialogNoClick() {
                    restoreShoppingCart()
                }

                override fun dialogCancelClick() {
                    // NOOP
                }
            }).run {
                setDialogText(SmartShopErrorHandler.getErrorText(this@CommonWelcomeFragment.context, error))
                setButtonNoText(getString(R.string.action_retry))
                setButtonYesText(getString(R.string.delete_basket))
                show()
            }
        }
    }
}
