/*
 * Reusable SQLite statement that deletes every row of SCANNED_COUPONS, handed out through acquire
 * and returned with release.
 */
package com.daltevan.smartshop.base;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ScannedCouponDeleteStatement extends SharedSQLiteStatement {
  public ScannedCouponDeleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM SCANNED_COUPONS";
    return _query;
  }
}
