/*
 * Room access to the SHOPPINGITEMNOTIFICATION table through suspend calls, so every caller must be
 * in a coroutine. Inserting a row whose primary key already exists replaces that row. Update
 * changes the row that matches the given entity's key.
 */
package com.daltevan.smartshop.base.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.daltevan.smartshop.base.vao.ShoppingItemNotification

@Dao
interface ShoppingItemNotificationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(shoppingItemNotification: ShoppingItemNotification)

    @Update
    suspend fun update(shoppingItemNotification: ShoppingItemNotification)

    @Query("SELECT * FROM SHOPPINGITEMNOTIFICATION")
    suspend fun getAllNotificationsMessages() : List<ShoppingItemNotification>

    @Query("DELETE FROM SHOPPINGITEMNOTIFICATION")
    suspend fun deleteAllData()

    /**
     * Keeps rows where either flag is 1, so a row with only showNotificationAlways set is still
     * returned.
     */
    @Query("SELECT * FROM SHOPPINGITEMNOTIFICATION WHERE showNotification = 1 OR showNotificationAlways = 1")
    suspend fun getAllAvailableNotificationsMessages() : List<ShoppingItemNotification>
}
