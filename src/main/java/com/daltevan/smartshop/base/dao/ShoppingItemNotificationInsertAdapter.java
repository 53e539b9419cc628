/*
 * Binds a ShoppingItemNotification into an INSERT OR REPLACE, so inserting a row that conflicts on
 * a key replaces the stored row rather than failing.
 */
package com.daltevan.smartshop.base.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daltevan.smartshop.base.vao.ShoppingItemNotification;

public final class ShoppingItemNotificationInsertAdapter extends EntityInsertionAdapter<ShoppingItemNotification> {
  public ShoppingItemNotificationInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `ShoppingItemNotification` (`itemBarcode`,`showNotification`,`showNotificationAlways`) VALUES (?,?,?)";
  }

  /**
   * Parameters follow the column order in the query: a null barcode binds SQL NULL, and each flag
   * binds as 1 or 0, so the flags (true, false) become 1 and 0.
   */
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
  }
}
