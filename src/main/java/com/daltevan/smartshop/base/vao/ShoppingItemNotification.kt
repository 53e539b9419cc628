/*
 * Room entity of per-barcode notification flags; the barcode is the primary key, so each item has
 * one row.
 */
package com.daltevan.smartshop.base.vao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ShoppingItemNotification(
    @PrimaryKey
    val itemBarcode: String,

    var showNotification: Boolean = false,

    val showNotificationAlways: Boolean = false
)
