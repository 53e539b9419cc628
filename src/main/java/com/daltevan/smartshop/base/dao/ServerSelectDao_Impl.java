/*
 * Implements the ServerSelectDao operations on Room: writing one server record, clearing the whole
 * table, and looking up the stored serverData text for a key, environment, provider and region.
 * The two helper objects built in the constructor share the same database and carry the insert and
 * delete SQL, while the lookup builds its query on each call. Every method asserts it is not
 * inside a suspending transaction before it touches the database.
 */
package com.daltevan.smartshop.base.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daltevan.smartshop.base.vao.ServerData;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServerSelectDao_Impl implements ServerSelectDao {
  public final RoomDatabase __db;

  public final ServerDataInsertAdapter __insertionAdapterOfServerData;

  public final ServerDataDeleteAllStatement __preparedStmtOfDeleteServers;

  public ServerSelectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServerData = new ServerDataInsertAdapter(__db);
    this.__preparedStmtOfDeleteServers = new ServerDataDeleteAllStatement(__db);
  }

  @Override
  public void insertServers(final ServerData server) {
    // The insert runs in its own transaction; endTransaction in finally commits only if
    // setTransactionSuccessful was reached, so an exception rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfServerData.insert(server);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteServers() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is borrowed before the transaction and handed back in finally after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteServers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteServers.release(_stmt);
    }
  }

  @Override
  public String getServerData(final String key, final String environment, final String provider,
      final String region) {
    final String _sql = "SELECT serverData FROM SERVER_DATA WHERE `key` = ? and environment = ? and provider = ? and region = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and since column = NULL is never true in SQL, such a call
    // matches no row and returns null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (environment == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, environment);
    }
    _argIndex = 3;
    if (provider == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, provider);
    }
    _argIndex = 4;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // If several rows match, only the first row's value is returned; no match and a NULL column
      // both give null, so a caller cannot tell them apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled RoomSQLiteQuery in finally keeps both from
      // leaking when reading fails.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
