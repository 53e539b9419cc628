/*
 * Supplies the reusable SQL that empties the SERVER_DATA table; SharedSQLiteStatement compiles it
 * once and lends it out through acquire and release.
 */
package com.daltevan.smartshop.base.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("deprecation")
public final class ServerDataDeleteAllStatement extends SharedSQLiteStatement {
	public ServerDataDeleteAllStatement(RoomDatabase database) {
		super(database);
	}

	@Override
	public String createQuery() {
		final String _query = "DELETE FROM SERVER_DATA";
		return _query;
	}
}
