/*
 * Implements the notification DAO over Room for ShoppingItemNotification rows, each a barcode plus
 * two flags stored as integers. The constructor builds one insert adapter, one update adapter and
 * one shared delete-all statement on the same database, and the write methods reuse them on every
 * call. Each write runs its adapter or statement inside a transaction through CoroutinesRoom,
 * which suspends the caller's continuation until the work finishes. The two reads run a fixed
 * SELECT without a transaction, map each cursor row into a new object and return the list.
 */
package com.daltevan.smartshop.base.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daltevan.smartshop.base.vao.ShoppingItemNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ShoppingItemNotificationDao_Impl implements ShoppingItemNotificationDao {
   public final RoomDatabase __db;

   /**
    * Writes with INSERT OR REPLACE, so inserting a row that conflicts on a key overwrites the
    * stored row instead of failing.
    */
   public final ShoppingItemNotificationInsertAdapter __insertionAdapterOfShoppingItemNotification;

   public final ShoppingItemNotificationUpdateAdapter __updateAdapterOfShoppingItemNotification;

   /**
    * Compiled once per DAO; acquire and release around each use let the same underlying statement
    * be reused across calls.
    */
   public final ShoppingItemNotificationDeleteAllStatement __preparedStmtOfDeleteAllData;

   public ShoppingItemNotificationDao_Impl( RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfShoppingItemNotification = new ShoppingItemNotificationInsertAdapter(__db);
      this.__updateAdapterOfShoppingItemNotification = new ShoppingItemNotificationUpdateAdapter(__db);
      this.__preparedStmtOfDeleteAllData = new ShoppingItemNotificationDeleteAllStatement(__db);
   }

   @Override
   public Object insert(final ShoppingItemNotification item,
       Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in
          // finally rolls the insert back.
          __db.beginTransaction();
          try {
            __insertionAdapterOfShoppingItemNotification.insert(item);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        }
      }, continuation);
   }

   @Override
   public Object update(final ShoppingItemNotification item,
       Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          __db.beginTransaction();
          try {
            // handle matches the row by its current barcode; a barcode with no stored row changes
            // nothing and raises no error.
            __updateAdapterOfShoppingItemNotification.handle(item);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        }
      }, continuation);
   }

   @Override
   public Object deleteAllData(final Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          // Acquired before the transaction and released only in finally, after endTransaction, so
          // the statement goes back to the shared pool even when the delete throws.
          final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllData.release(_stmt);
          }
        }
      }, continuation);
   }

   @Override
   public Object getAllAvailableNotificationsMessages(
       Continuation<? super List<ShoppingItemNotification>> continuation) {
      // A row is returned if either flag is set: flags (0,1) and (1,0) qualify, while (0,0) does
      // not.
      final String _sql = "SELECT * FROM SHOPPINGITEMNOTIFICATION "
              + "WHERE showNotification = 1 OR showNotificationAlways = 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // The signal lets a cancelled coroutine abort the running query; the false passed to execute
      // means no transaction wraps this read.
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShoppingItemNotification>>() {
        @Override
        public List<ShoppingItemNotification> call() throws Exception {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are looked up by name once per query; a missing column throws instead
            // of reading the wrong one.
            final int _cursorIndexOfItemBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemBarcode");
            final int _cursorIndexOfShowNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "showNotification");
            final int _cursorIndexOfShowNotificationAlways = CursorUtil.getColumnIndexOrThrow(_cursor, "showNotificationAlways");
            // Pre-sized to the row count; an empty table yields an empty list, never null.
            final List<ShoppingItemNotification> _result = new ArrayList<ShoppingItemNotification>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ShoppingItemNotification _item;
              final String _tmpItemBarcode;
              if (_cursor.isNull(_cursorIndexOfItemBarcode)) {
                _tmpItemBarcode = null;
              } else {
                _tmpItemBarcode = _cursor.getString(_cursorIndexOfItemBarcode);
              }
              final boolean _tmpShowNotification;
              final int _tmp;
              // Booleans are stored as integers, and any nonzero value reads as true, so a stored
              // 2 maps to true just like 1.
              _tmp = _cursor.getInt(_cursorIndexOfShowNotification);
              _tmpShowNotification = _tmp != 0;
              final boolean _tmpShowNotificationAlways;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowNotificationAlways);
              _tmpShowNotificationAlways = _tmp_1 != 0;
              _item = new ShoppingItemNotification(_tmpItemBarcode,_tmpShowNotification,_tmpShowNotificationAlways);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closing the cursor and releasing the acquired query in finally runs even if mapping
            // a row throws.
            _cursor.close();
            _statement.release();
          }
        }
      }, continuation);
   }

   @Override
   public Object getAllNotificationsMessages(
       Continuation<? super List<ShoppingItemNotification>> continuation) {
      // Same row mapping as the filtered query above but with no WHERE clause, so rows with both
      // flags 0 are included too.
      final String _sql = "SELECT * FROM SHOPPINGITEMNOTIFICATION";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShoppingItemNotification>>() {
        @Override
        public List<ShoppingItemNotification> call() throws Exception {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfItemBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemBarcode");
            final int _cursorIndexOfShowNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "showNotification");
            final int _cursorIndexOfShowNotificationAlways = CursorUtil.getColumnIndexOrThrow(_cursor, "showNotificationAlways");
            final List<ShoppingItemNotification> _result = new ArrayList<ShoppingItemNotification>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ShoppingItemNotification _item;
              final String _tmpItemBarcode;
              if (_cursor.isNull(_cursorIndexOfItemBarcode)) {
                _tmpItemBarcode = null;
              } else {
                _tmpItemBarcode = _cursor.getString(_cursorIndexOfItemBarcode);
              }
              final boolean _tmpShowNotification;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfShowNotification);
              _tmpShowNotification = _tmp != 0;
              final boolean _tmpShowNotificationAlways;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowNotificationAlways);
              _tmpShowNotificationAlways = _tmp_1 != 0;
              _item = new ShoppingItemNotification(_tmpItemBarcode,_tmpShowNotification,_tmpShowNotificationAlways);
              _result.add(_item);
            }
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        }
      }, continuation);
   }

   /**
    * No type converters are needed, since every column maps directly to a String or a boolean.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
