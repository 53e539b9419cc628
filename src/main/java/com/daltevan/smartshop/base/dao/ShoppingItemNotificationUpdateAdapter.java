/*
 * Binds a ShoppingItemNotification into an UPDATE that finds the row by barcode and rewrites all
 * three columns; OR ABORT makes a constraint conflict fail the statement.
 */
package com.daltevan.smartshop.base.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daltevan.smartshop.base.vao.ShoppingItemNotification;

public final class ShoppingItemNotificationUpdateAdapter extends EntityDeletionOrUpdateAdapter<ShoppingItemNotification> {
  public ShoppingItemNotificationUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `ShoppingItemNotification` SET `itemBarcode` = ?,`showNotification` = ?,`showNotificationAlways` = ? WHERE `itemBarcode` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, ShoppingItemNotification value) {
    if (value.getItemBarcode() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getItemBarcode());
    }

    final int _tmp;
    _tmp = value.getShowNotification() ? 1 : 0;
    stmt.bindLong(2, _tmp);

    final int _tmp_1;
    _tmp_1 = value.getShowNotificationAlways() ? 1 : 0;
    stmt.bindLong(3, _tmp_1);

    // The fourth parameter repeats the barcode as the WHERE key, so the barcode itself never
    // changes; a null barcode makes the comparison never true, and no row is updated.
    if (value.getItemBarcode() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getItemBarcode());
    }
  }
}
