/*
 * Updates an existing SHOPPING_HISTORY row from a ShoppingHistory object: Room takes the UPDATE
 * text from createQuery, calls bind, and runs it for each entity passed to handle. The row is
 * found by basketId, and every column, basketId included, is overwritten with the object's values.
 */
package com.daltevan.smartshop.base.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daltevan.smartshop.base.ShoppingHistory;
import com.daltevan.smartshop.base.utils.ConvertersRoom;

@SuppressWarnings("deprecation")
public final class ShoppingHistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter<ShoppingHistory> {
	public ShoppingHistoryUpdateAdapter(RoomDatabase db) {
		super(db);
	}

	@Override
	public String createQuery() {
		// OR ABORT makes a constraint violation fail the statement and undo its change, rather
		// than skipping or replacing the row.
		return "UPDATE OR ABORT `SHOPPING_HISTORY` SET `basketId` = ?,`dateOpened` = ?,`dateClosed` = ?,`locationName` = ?,`status` = ? WHERE `basketId` = ?";
	}

	@Override
	public void bind(SupportSQLiteStatement stmt, ShoppingHistory value) {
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
		// Placeholder 6 is the WHERE key; it takes the same basketId as placeholder 1, so the key
		// column is rewritten with its own value.
		stmt.bindLong(6, value.getBasketId());
	}
}
