/*
 * Declares the Room access to SHOPPING_HISTORY: two observable reads, an insert that replaces
 * clashing rows, and an update of an existing row.
 */
package com.daltevan.smartshop.base.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.daltevan.smartshop.base.ShoppingHistory;

import java.util.List;

@Dao
public interface ShoppingHistoryDao {

    /**
     * Only the three most recently opened baskets are returned, newest first.
     */
    @Query("SELECT * FROM SHOPPING_HISTORY ORDER BY dateOpened DESC LIMIT 3")
    LiveData<List<ShoppingHistory>> getShoppingHistory();

    @Query("SELECT * FROM SHOPPING_HISTORY WHERE basketId = :basketId")
    LiveData<ShoppingHistory> getShoppingHistoryById(long basketId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertShoppingHistory(ShoppingHistory toInsert);

    @Update
    public void updateShoppingHistory(ShoppingHistory toUpdate);
}
