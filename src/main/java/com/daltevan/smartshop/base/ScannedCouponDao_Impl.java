/*
 * Implements ScannedCouponDao over a RoomDatabase. Inserts go through ScannedCouponInsertAdapter,
 * the bulk delete through a reusable ScannedCouponDeleteStatement, and the read maps a cursor row
 * by row into ScannedCoupon objects. Each write runs in its own transaction that commits only if
 * setTransactionSuccessful is reached before endTransaction. An exception before that point rolls
 * the write back.
 */
package com.daltevan.smartshop.base;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daltevan.smartshop.base.utils.ConvertersRoom;
import com.daltevan.smartshop.core.datamodel.smartShop.ScannedCoupon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ScannedCouponDao_Impl implements ScannedCouponDao {
  public final RoomDatabase __db;

  /**
   * Created once in the constructor and reused for every insert.
   */
  public final ScannedCouponInsertAdapter __insertionAdapterOfScannedCoupon;

  public final ScannedCouponDeleteStatement __preparedStmtOfDeleteAllScannedCoupons;

  public ScannedCouponDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScannedCoupon = new ScannedCouponInsertAdapter(__db);
    this.__preparedStmtOfDeleteAllScannedCoupons = new ScannedCouponDeleteStatement(__db);
  }

  @Override
  public void insertScannedCoupon(final ScannedCoupon scannedCoupon) {
    // Each method first asserts that it is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScannedCoupon.insert(scannedCoupon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllScannedCoupons() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is returned to the pool in finally, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllScannedCoupons.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllScannedCoupons.release(_stmt);
    }
  }

  @Override
  public List<ScannedCoupon> getScannedCoupons() {
    final String _sql = "SELECT * FROM SCANNED_COUPONS";
    // The query takes no bind arguments, hence 0. The query object is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false: the cursor is used directly rather than being copied first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop. A missing column throws.
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
      final int _cursorIndexOfPromotionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionCode");
      final int _cursorIndexOfScannedPromotionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedPromotionCode");
      final int _cursorIndexOfPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionName");
      final int _cursorIndexOfItemBonusPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "itemBonusPercent");
      final int _cursorIndexOfPromotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionType");
      // The list is presized to the row count, so an empty table gives an empty list, not null.
      final List<ScannedCoupon> _result = new ArrayList<ScannedCoupon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScannedCoupon _item;
        _item = new ScannedCoupon();
        // couponId and itemBonusPercent are read with no null check, unlike the columns below.
        _item.setCouponId(_cursor.getLong(_cursorIndexOfCouponId));
        final String _tmpPromotionCode;
        // Text columns are null-checked so that SQL NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfPromotionCode)) {
          _tmpPromotionCode = null;
        } else {
          _tmpPromotionCode = _cursor.getString(_cursorIndexOfPromotionCode);
        }
        _item.setPromotionCode(_tmpPromotionCode);
        final String _tmpScannedPromotionCode;
        if (_cursor.isNull(_cursorIndexOfScannedPromotionCode)) {
          _tmpScannedPromotionCode = null;
        } else {
          _tmpScannedPromotionCode = _cursor.getString(_cursorIndexOfScannedPromotionCode);
        }
        _item.setScannedPromotionCode(_tmpScannedPromotionCode);
        final String _tmpPromotionName;
        if (_cursor.isNull(_cursorIndexOfPromotionName)) {
          _tmpPromotionName = null;
        } else {
          _tmpPromotionName = _cursor.getString(_cursorIndexOfPromotionName);
        }
        _item.setPromotionName(_tmpPromotionName);
        _item.setItemBonusPercent(_cursor.getInt(_cursorIndexOfItemBonusPercent));
        // promotionType is read as a nullable Integer and mapped through
        // ConvertersRoom.toPromotionType.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPromotionType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPromotionType);
        }
        _item.setPromotionType(ConvertersRoom.toPromotionType(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // This DAO declares no required type converters.
    return Collections.emptyList();
  }
}
