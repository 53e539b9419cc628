/*
 * Writes one ServerData row into SERVER_DATA: Room's insertion adapter takes the INSERT OR REPLACE
 * text from createQuery and calls bind to fill its five placeholders from the object's getters.
 */
package com.daltevan.smartshop.base.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daltevan.smartshop.base.vao.ServerData;

@SuppressWarnings("deprecation")
public final class ServerDataInsertAdapter extends EntityInsertionAdapter<ServerData> {
	public ServerDataInsertAdapter(RoomDatabase db) {
		super(db);
	}

	@Override
	public String createQuery() {
		// OR REPLACE makes a row that clashes with a uniqueness constraint overwrite the old row
		// instead of failing the insert.
		return "INSERT OR REPLACE INTO `SERVER_DATA` (`key`,`region`,`provider`,`environment`,`serverData`) VALUES (?,?,?,?,?)";
	}

	@Override
	public void bind(SupportSQLiteStatement stmt, ServerData value) {
		// Placeholders are 1-based and follow the column order written in createQuery; a null
		// getter value is stored as SQL NULL rather than passed to bindString.
		if (value.getKey() == null) {
			stmt.bindNull(1);
		} else {
			stmt.bindString(1, value.getKey());
		}
		if (value.getRegion() == null) {
			stmt.bindNull(2);
		} else {
			stmt.bindString(2, value.getRegion());
		}
		if (value.getProvider() == null) {
			stmt.bindNull(3);
		} else {
			stmt.bindString(3, value.getProvider());
		}
		if (value.getEnvironment() == null) {
			stmt.bindNull(4);
		} else {
			stmt.bindString(4, value.getEnvironment());
		}
		if (value.getServerData() == null) {
			stmt.bindNull(5);
		} else {
			stmt.bindString(5, value.getServerData());
		}
	}
}
