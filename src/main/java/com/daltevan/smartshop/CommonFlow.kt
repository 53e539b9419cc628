/*
 * Decides at startup whether to restore an existing shopping session, run a single sign-on login
 * with the supplied user ticket, or check the stored user, and hands each outcome to an abstract
 * hook that subclasses implement. The component properties resolve lazily from the shared
 * component manager, so nothing is fetched until a flow first reads one.
 */
package com.daltevan.smartshop

import android.app.Activity
import com.daltevan.smartshop.base.BaseIntentFactory
import com.daltevan.smartshop.base.components.BaseComponentManager
import com.daltevan.smartshop.base.components.ComponentManager
import com.daltevan.smartshop.base.components.SettingsComponent
import com.daltevan.smartshop.base.components.SmartShopSessionComponent
import com.daltevan.smartshop.core.datamodel.User

abstract class CommonFlow(private val activity: Activity, private val userTicket: String?) {

    /**
     * The settings and session lazies both read componentManager, so the first access to either of
     * them also initializes this one.
     */
    private val componentManagerLazy: Lazy<ComponentManager> = lazy { BaseComponentManager.getInstance() }

    private val sessionComponentLazy: Lazy<SmartShopSessionComponent> = lazy { componentManager.smartShopSessionComponent }

    private val settingsComponentLazy: Lazy<SettingsComponent> = lazy { componentManager.settingsComponent }

    val componentManager: ComponentManager by componentManagerLazy
    val settingsComponent: SettingsComponent by settingsComponentLazy
    val smartShopSessionComponent: SmartShopSessionComponent by sessionComponentLazy
    abstract fun ssoLogin()
    abstract fun restoreShoppingCart()
    abstract fun checkUserAndLoadActivity()

    /**
     * Restores the shopping cart of a valid session, or starts a login / user check otherwise.
     * A session belonging to a different user ticket is cleared first.
     */
    fun restoreShoppingCardAndCheckUser() {
        // With a valid session, a null userTicket restores the cart. A ticket matching the stored
        // user's ticket also restores it. A ticket with a different stored user clears the session
        // and logs in again. A ticket with no stored user clears the session, opens login and
        // finishes. Without a valid session, a ticket triggers SSO login and no ticket triggers a
        // user check.
        if (smartShopSessionComponent.isSessionValid()) {
            if (userTicket != null) {
                if (settingsComponent.user != null) {
                    if (settingsComponent.user?.ticket == userTicket) {
                        restoreShoppingCart()
                    } else {
                        smartShopSessionComponent.clearSession()
                        ssoLogin()
                    }
                } else {
                    smartShopSessionComponent.clearSession()
                    BaseIntentFactory.openLoginIntent(activity)
                    activity.finish()
                }
            } else {
                restoreShoppingCart()
            }
        } else {
            if (userTicket != null) {
                ssoLogin()
            } else {
                checkUserAndLoadActivity()
            }
        }
    }
}
