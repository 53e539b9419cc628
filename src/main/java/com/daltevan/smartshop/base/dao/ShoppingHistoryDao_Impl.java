/*
 * Implements ShoppingHistoryDao on Room: inserts and updates run inside their own transactions
 * through the two adapter objects built in the constructor, and the two reads return LiveData.
 * Each LiveData is tied to the SHOPPING_HISTORY table through the invalidation tracker, so its
 * query callable reruns after writes to that table and observers receive a fresh result. Rows are
 * turned into ShoppingHistory objects column by column, with the two date columns read as longs
 * and turned into Date by ConvertersRoom.fromTimestamp.
 */
package com.daltevan.smartshop.base.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.daltevan.smartshop.base.ShoppingHistory;
import com.daltevan.smartshop.base.utils.ConvertersRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingHistoryDao_Impl implements ShoppingHistoryDao {
  public final RoomDatabase __db;

  public final ShoppingHistoryInsertAdapter __insertionAdapterOfShoppingHistory;

  public final ShoppingHistoryUpdateAdapter __updateAdapterOfShoppingHistory;

  public ShoppingHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingHistory = new ShoppingHistoryInsertAdapter(__db);
    this.__updateAdapterOfShoppingHistory = new ShoppingHistoryUpdateAdapter(__db);
  }

  @Override
  public void insertShoppingHistory(final ShoppingHistory toInsert) {
    // The insert adapter uses INSERT OR REPLACE, so a row clashing with a uniqueness constraint
    // replaces the stored one; an exception skips setTransactionSuccessful and endTransaction
    // rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppingHistory.insert(toInsert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateShoppingHistory(final ShoppingHistory toUpdate) {
    // handle runs the adapter's UPDATE for the row whose basketId matches the object; if none
    // matches, nothing changes and no error is raised.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfShoppingHistory.handle(toUpdate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ShoppingHistory>> getShoppingHistory() {
    final String _sql = "SELECT * FROM SHOPPING_HISTORY ORDER BY dateOpened DESC LIMIT 3";
    // The query has no arguments; this one pooled statement is reused by every rerun of the
    // callable and released only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the callable is not wrapped in a transaction when it runs.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SHOPPING_HISTORY"}, false, new Callable<List<ShoppingHistory>>() {
      @Override
      public List<ShoppingHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name on each run; getColumnIndexOrThrow fails if the
          // SELECT * result lacks one of these columns.
          final int _cursorIndexOfBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "basketId");
          final int _cursorIndexOfDateOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOpened");
          final int _cursorIndexOfDateClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "dateClosed");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // getCount sizes the list up front; with LIMIT 3 it holds at most three items and is
          // empty, not null, when the table has no rows.
          final List<ShoppingHistory> _result = new ArrayList<ShoppingHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShoppingHistory _item;
            _item = new ShoppingHistory();
            final long _tmpBasketId;
            _tmpBasketId = _cursor.getLong(_cursorIndexOfBasketId);
            _item.setBasketId(_tmpBasketId);
            final Date _tmpDateOpened;
            final Long _tmp;
            // isNull is checked first because getLong returns a primitive; a NULL dateOpened
            // becomes a null Long that is handed to fromTimestamp.
            if (_cursor.isNull(_cursorIndexOfDateOpened)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDateOpened);
            }
            _tmpDateOpened = ConvertersRoom.fromTimestamp(_tmp);
            _item.setDateOpened(_tmpDateOpened);
            final Date _tmpDateClosed;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDateClosed)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDateClosed);
            }
            _tmpDateClosed = ConvertersRoom.fromTimestamp(_tmp_1);
            _item.setDateClosed(_tmpDateClosed);
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            _item.setLocationName(_tmpLocationName);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<ShoppingHistory> getShoppingHistoryById(final long basketId) {
    final String _sql = "SELECT * FROM SHOPPING_HISTORY WHERE basketId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // basketId is bound once when the LiveData is created; every later rerun reuses that same
    // binding.
    _statement.bindLong(_argIndex, basketId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"SHOPPING_HISTORY"}, false, new Callable<ShoppingHistory>() {
      @Override
      public ShoppingHistory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "basketId");
          final int _cursorIndexOfDateOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOpened");
          final int _cursorIndexOfDateClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "dateClosed");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final ShoppingHistory _result;
          // Only the first matching row is mapped; when no row has this basketId the LiveData
          // emits null.
          if(_cursor.moveToFirst()) {
            _result = new ShoppingHistory();
            final long _tmpBasketId;
            _tmpBasketId = _cursor.getLong(_cursorIndexOfBasketId);
            _result.setBasketId(_tmpBasketId);
            final Date _tmpDateOpened;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDateOpened)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDateOpened);
            }
            _tmpDateOpened = ConvertersRoom.fromTimestamp(_tmp);
            _result.setDateOpened(_tmpDateOpened);
            final Date _tmpDateClosed;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDateClosed)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDateClosed);
            }
            _tmpDateClosed = ConvertersRoom.fromTimestamp(_tmp_1);
            _result.setDateClosed(_tmpDateClosed);
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            _result.setLocationName(_tmpLocationName);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  // No converter classes are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
