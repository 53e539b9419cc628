/*
 * Saves a changed notification through the update method of the repository held by
 * itemNotificationRepoLazy.
 */
package app.cart.notify

import com.daltevan.smartshop.base.vao.ShoppingItemNotification
import com.daltevan.smartshop.base.viewModel.CartItemViewModel

suspend fun updateNotificationTask(
    viewModel: CartItemViewModel,
    notification: ShoppingItemNotification
) {
    viewModel.itemNotificationRepoLazy.value.update(notification)
}
