/*
 * Reads only the available notification messages from the repository held by
 * itemNotificationRepoLazy in the caller's context, then delivers the list to onResult on the main
 * dispatcher.
 */
package app.cart.notify

import com.daltevan.smartshop.base.vao.ShoppingItemNotification
import com.daltevan.smartshop.base.viewModel.CartItemViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAvailableNotifications(
    viewModel: CartItemViewModel,
    onResult: (List<ShoppingItemNotification>) -> Unit
) {
    val notifications = viewModel.itemNotificationRepoLazy.value.getAllAvailableNotificationsMessages()
    withContext(Dispatchers.Main) {
        onResult.invoke(notifications)
    }
}
