/*
 * Runs a login screen for an MPC account. onCreateView adapts the shared login layout to show only
 * the MPC username field, prefills that field for the selected country, and wires up the toolbar
 * and the login button. A button click calls performLogin, but only when no request is already
 * running. performLogin reads the fields, Base64-encodes the password, shows the progress bar,
 * disables the button and calls mpcService.login. The result listener then re-enables the button
 * and sends the user on to card connection, to a terms screen or message, or to an error dialog.
 */
package com.daltevan.smartshop.login.fragments.mpc

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.daltevan.smartshop.base.BaseIntentFactory
import com.daltevan.smartshop.base.analytics.FirebaseLog
import com.daltevan.smartshop.base.components.BaseComponentManager
import com.daltevan.smartshop.base.components.BaseFragment
import com.daltevan.smartshop.base.utils.BuildConfigUtils
import com.daltevan.smartshop.base.utils.ResponseUtils
import com.daltevan.smartshop.base.utils.ToolbarUtils
import com.daltevan.smartshop.base.utils.getMpcUser
import com.daltevan.smartshop.base.utils.makeGone
import com.daltevan.smartshop.base.utils.makeVisible
import com.daltevan.smartshop.base.utils.parseText
import com.daltevan.smartshop.login.R
import com.daltevan.smartshop.login.databinding.FragmentLoginBinding
import com.daltevan.smartshop.webservices.OnServiceResultListener
import com.daltevan.smartshop.webservices.mpc.response.MpcUserResponse
import java.net.URLEncoder
import app.listeners.BackButtonListener

class MpcLoginFragment : BaseFragment(), View.OnClickListener {

    companion object {
        const val DEFAULT_MODE = 0
    }

    private var _binding: FragmentLoginBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so the async callbacks check
     * _binding first.
     */
    private val binding get() = _binding!!
    /**
     * Stays null if onCrated runs with no activity attached; performLogin then skips hiding the
     * keyboard.
     */
    private var inputMethodManager: InputMethodManager? = null

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)

        // The shared layout also holds the plain username field, the forgot-password link and the
        // register link; this screen hides them in favour of the MPC username field.
        binding.tvForgotPass.makeGone()
        binding.tvRegister.makeGone()
        binding.tilMpcUsername.makeVisible()
        binding.tilUsername.makeGone()

        val selectedCountry = BaseComponentManager.getInstance().settingsComponent.selectedCountryCode
        // Only the RS and HR country codes get a prefilled username; any other code leaves the
        // field empty.
        if (selectedCountry == "RS") {
            binding.etUsernameMpc.setText("637159")
        } else if (selectedCountry == "HR"){
            binding.etUsernameMpc.setText("01100066")
        }

        val activity = requireActivity() as AppCompatActivity
        ToolbarUtils.initToolbar(activity, binding.toolbar, getString(R.string.action_login), true, true)
        binding.toolbar.setNavigationOnClickListener(
                BackButtonListener(
                        this,
                        1
                )
        )
        binding.toolbar.setTitleTextAppearance(context, com.daltevan.smartshop.base.R.style.SmartShopTheme_Toolbar)

        binding.btnLogin.setOnClickListener(this)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here lets callbacks that arrive later detect the destroyed view and
        // return early.
        _binding = null
    }

    override fun onCrated() {
        if (activity != null) {
            inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    override fun onClick(view: View) {
        // The progress bar is visible while a request runs, so a second tap during a login does
        // nothing.
        if (binding.progressbar.visibility == View.GONE) {
            if (binding.messageView.isVisible()) binding.messageView.makeGone()
            performLogin()
        }
    }

    fun performLogin() {
        val componentManager = BaseComponentManager.getInstance()
        val mpcService = componentManager.smartShopComponent.mpcService
        val settingsManager = componentManager.settingsComponent

        val userNameMpc = binding.etUsernameMpc.parseText()
        val password = binding.etPassword.parseText().toByteArray()
        // NO_WRAP gives the encoded password on a single line with no line breaks.
        val userPass = Base64.encodeToString(password, Base64.NO_WRAP)
        val passBase64 = userPass.trim()

        binding.progressbar.makeVisible()
        binding.btnLogin.isEnabled = false

        // The keyboard is hidden using the root view's window token.
        val view = requireView().rootView
        inputMethodManager?.let { imm ->
            if (imm.isActive) imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        val cbChecked = binding.cbRememberMe.isChecked
        // The remember-me choice is stored before the request is sent, so it is kept even if the
        // login fails.
        settingsManager.setQuickShoppingEnabled(cbChecked)

        mpcService.login(userNameMpc, passBase64, object : OnServiceResultListener<MpcUserResponse> {
            override fun onSuccess(mpcUserResponse: MpcUserResponse?) {
                // The callback may arrive after the view is gone or the fragment is detached; in
                // that case it does nothing.
                if (_binding == null || !isAdded) return
                binding.progressbar.makeGone()
                binding.btnLogin.isEnabled = true

                if (mpcUserResponse != null) {
                    val mpcUser = getMpcUser(mpcUserResponse)
                    // This branch runs both when no user can be parsed and when the user has no
                    // card. The user is marked as checked and sent to connect a card, but is not
                    // stored.
                    if (mpcUser?.card == null) {
                        settingsManager.setUserChecked(true)
                        FirebaseLog.logLoginUser(activity, mpcUser?.accountId?.toString() ?: "null", mpcUser?.username)
                        BaseIntentFactory.openConnectCardActivity(context, false)
                        requireActivity().finish()
                    } else {
                        settingsManager.setUser(mpcUser)
                        settingsManager.userCardId = mpcUser.card?.cardNumber
                        settingsManager.userCard = mpcUser.card

                        FirebaseLog.logLoginUser(activity, mpcUser.accountId.toString(), mpcUser.username)
                        val country = settingsManager.selectedCountryCode
                        // The user goes straight on only when both the terms agreement and the
                        // self-scan permit are set. Otherwise HR users get the terms screen and
                        // all other countries get a text message.
                        if (mpcUser.isSelfScanTermAgreement && mpcUser.isSelfScanPermit) {
                            settingsManager.setUserChecked(true)
                            BaseIntentFactory.openConnectCardActivity(context, false)
                            requireActivity().finish()
                        } else {
                            if (country == "HR") {
                                BaseIntentFactory.openTermsActivity(context, true, false, true)
                            } else {
                                //RS
                                val term = if (BuildConfigUtils.isSkenZaTren()) getString(R.string.error_terms_of_use_rs_szt)
                                else getString(R.string.error_terms_of_use_rs)
                                val url = "www.rewards.example"
                                // The address is form-encoded and added to the terms text after a
                                // line break.
                                val encodedURL = URLEncoder.encode(url, "UTF-8")
                                ResponseUtils.openErrorMessage(requireContext(), "$term \n $encodedURL")
                            }
                        }
                    }
                }
                else {
                    binding.messageView.makeVisible()
                    binding.messageView.setMessageText(getString(R.string.error_user_not_exist))
                }
            }

            override fun onError(e: Throwable) {
                if (_binding == null || !isAdded) return
                binding.progressbar.makeGone()
                binding.btnLogin.isEnabled = true

                // The retry action runs performLogin again, which reads the current field values.
                ResponseUtils.handleErrorMessageWithRetry(context, e) {
                    performLogin()
                }
            }

            override fun onUnauthorized(message: String?) {
                if (_binding == null || !isAdded) return
                binding.progressbar.makeGone()
                binding.btnLogin.isEnabled = true

                // A message from the server takes priority over the generic wrong-credentials
                // text.
                if (message != null) {
                    ResponseUtils.openErrorMessage(context, message)
                }
                else {
                    ResponseUtils.openErrorMessage(context, getString(R.string.wrong_user_credentials))
                }
            }
        })
    }
}
