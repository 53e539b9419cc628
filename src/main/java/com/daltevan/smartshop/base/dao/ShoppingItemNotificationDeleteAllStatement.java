/*
 * Holds the DELETE that clears every ShoppingItemNotification row, as a Room shared statement that
 * is compiled once and reused by deleteAllData.
 */
package com.daltevan.smartshop.base.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ShoppingItemNotificationDeleteAllStatement extends SharedSQLiteStatement {
  public ShoppingItemNotificationDeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM SHOPPINGITEMNOTIFICATION";
  }
}
