/*
 * Reads every notification message from the repository held by itemNotificationRepoLazy in the
 * caller's coroutine context, then hands the list to onResult on the main dispatcher.
 */
package app.cart.notify

import com.daltevan.smartshop.base.vao.ShoppingItemNotification
import com.daltevan.smartshop.base.viewModel.CartItemViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAllNotifications(
    viewModel: CartItemViewModel,
    onResult: (List<ShoppingItemNotification>) -> Unit
) {
    val notifications = viewModel.itemNotificationRepoLazy.value.getAllNotificationsMessages()
    withContext(Dispatchers.Main) {
        onResult.invoke(notifications)
    }
}
