/*
 * Writes a ShoppingHistory row into SHOPPING_HISTORY with INSERT OR REPLACE: Room takes the text
 * from createQuery and calls bind to fill the five placeholders in the column order of that text.
 */
package com.daltevan.smartshop.base.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daltevan.smartshop.base.ShoppingHistory;
import com.daltevan.smartshop.base.utils.ConvertersRoom;

@SuppressWarnings("deprecation")
public final class ShoppingHistoryInsertAdapter extends EntityInsertionAdapter<ShoppingHistory> {
	public ShoppingHistoryInsertAdapter(RoomDatabase db) {
		super(db);
	}

	@Override
	public String createQuery() {
		return "INSERT OR REPLACE INTO `SHOPPING_HISTORY` (`basketId`,`dateOpened`,`dateClosed`,`locationName`,`status`) VALUES (?,?,?,?,?)";
	}

	@Override
	public void bind(SupportSQLiteStatement stmt, ShoppingHistory value) {
		// basketId is a primitive and is always bound; the two dates go through
		// ConvertersRoom.dateToTimestamp, and a null result is stored as SQL NULL.
		stmt.bindLong(1, value.getBasketId());
		final Long _tmp;
		_tmp = ConvertersRoom.dateToTimestamp(value.getDateOpened());
		if (_tmp == null) {
			stmt.bindNull(2);
		} else {
			stmt.bindLong(2, _tmp);
		}
		final Long _tmp_1;
		_tmp_1 = ConvertersRoom.dateToTimestamp(value.getDateClosed());
		if (_tmp_1 == null) {
			stmt.bindNull(3);
		} else {
			stmt.bindLong(3, _tmp_1);
		}
		// Null strings are stored as SQL NULL instead of being passed to bindString.
		if (value.getLocationName() == null) {
			stmt.bindNull(4);
		} else {
			stmt.bindString(4, value.getLocationName());
		}
		if (value.getStatus() == null) {
			stmt.bindNull(5);
		} else {
			stmt.bindString(5, value.getStatus());
		}
	}
}
