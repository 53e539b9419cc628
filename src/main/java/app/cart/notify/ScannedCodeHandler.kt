/*
 * Handles a loaded notification list after a scan; a null list is ignored. With a scanned code and
 * a non-empty list it shows and saves the notification whose barcode equals the code; otherwise it
 * hands the list to saveItemAndShowNotification when a listener exists. The other paths refresh
 * the session and post it to sessionLiveData directly, while the listener path passes that step as
 * the completion callback.
 */
package app.cart.notify

import com.daltevan.smartshop.base.vao.ShoppingItemNotification
import com.daltevan.smartshop.base.viewModel.CartItemViewModel
import com.daltevan.smartshop.core.datamodel.SmartShopScannedCode
import com.daltevan.smartshop.core.datamodel.smartShop.response.ShoppedElementMessage
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession

internal class ScannedCodeHandler(
    private val code: SmartShopScannedCode?,
    private val viewModel: CartItemViewModel,
    private val session: SmartShopSession,
    private val onMessage: ((ShoppedElementMessage) -> Unit)?
) : (List<ShoppingItemNotification>?) -> Unit {
    override fun invoke(notifications: List<ShoppingItemNotification>?) {
        notifications?.let {
            if (code != null && notifications.isNotEmpty()) {
                // Only the first match is updated; if no barcode matches, nothing is saved, but
                // the session is still refreshed.
                notifications.firstOrNull { it.itemBarcode == code.value }?.let { notification ->
                    notification.showNotification = true
                    viewModel.updateNotificationItem(notification)
                }
                viewModel.sessionComponent.refreshSession(session).also {
                    viewModel.sessionLiveData.postValue(session)
                }
            } else {
                // Reached when code is null or the list is empty, so an empty list with a listener
                // still goes to saveItemAndShowNotification.
                onMessage?.let { listener ->
                    viewModel.saveItemAndShowNotification(
                        session,
                        notifications,
                        listener
                    ) {
                        viewModel.sessionComponent.refreshSession(session).also {
                            viewModel.sessionLiveData.postValue(session)
                        }
                    }
                } ?: kotlin.run {
                    viewModel.sessionComponent.refreshSession(session).also {
                        viewModel.sessionLiveData.postValue(session)
                    }
                }
            }
        }
    }

}
