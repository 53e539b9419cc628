/*
 * Runs the post-check pass over available notifications: each one whose item was scanned in this
 * session gets its matching session message sent to onMessage, then is hidden and saved through
 * the view model. onDone runs once after the loop, also when the list is null.
 */
package app.cart.notify

import com.daltevan.smartshop.base.viewModel.CartItemViewModel
import com.daltevan.smartshop.core.datamodel.smartShop.response.ShoppedElementMessage
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession

internal class CheckNotificationsTrigger(
    private val viewModel: CartItemViewModel,
    private val session: SmartShopSession,
    private val onDone: () -> Unit,
    private val onMessage: (ShoppedElementMessage?) -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.getAllAvailableNotificationsMessages { notificationsList ->
            notificationsList?.forEach { notification ->
                // Only notifications whose item was scanned in this session are handled
                if (viewModel.checkIfItemWasScanned(
                        viewModel.sessionComponent.smartShopSession, session, notification
                    ).not()
                ) return@forEach

                // A message matches when a shopped position with its id has the notification's
                // barcode as scan code; onMessage is called even when nothing matches, with null.
                session.messages?.find {
                    session.shoppedPositions.find { pos -> pos.id == it.id }?.scanCode == notification.itemBarcode
                }.also { message ->
                    onMessage(message)
                }
                notification.showNotification = false
                viewModel.updateNotificationItem(notification)
            }
            onDone()
        }
    }
}
