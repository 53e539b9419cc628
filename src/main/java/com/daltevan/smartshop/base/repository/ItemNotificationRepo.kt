/*
 * Hands each call straight to ShoppingItemNotificationDao with no caching, mapping or checks, so
 * results and conflict handling are those of the DAO's queries. Every method suspends and must run
 * in a coroutine.
 */
package com.daltevan.smartshop.base.repository

import com.daltevan.smartshop.base.dao.ShoppingItemNotificationDao
import com.daltevan.smartshop.base.vao.ShoppingItemNotification

class ItemNotificationRepo(private val shoppingItemNotificationDao: ShoppingItemNotificationDao) {
    suspend fun insertItem(shoppingItemNotification: ShoppingItemNotification) {
        shoppingItemNotificationDao.insert(shoppingItemNotification)
    }

    suspend fun update(shoppingItemNotification: ShoppingItemNotification) {
        shoppingItemNotificationDao.update(shoppingItemNotification)
    }

    suspend fun getAllNotificationsMessages(): List<ShoppingItemNotification> =
        shoppingItemNotificationDao.getAllNotificationsMessages()

    suspend fun deleteAllData(){
        shoppingItemNotificationDao.deleteAllData()
    }

    /**
     * Returns only rows with showNotification or showNotificationAlways set, while
     * getAllNotificationsMessages returns every row.
     */
    suspend fun getAllAvailableNotificationsMessages() : List<ShoppingItemNotification> =
        shoppingItemNotificationDao.getAllAvailableNotificationsMessages()

}
