/*
 * Reads all scanned coupons, deletes them all, or inserts one, where an insert that conflicts with
 * an existing row replaces that row.
 */
package com.daltevan.smartshop.base;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.daltevan.smartshop.core.datamodel.smartShop.ScannedCoupon;

import java.util.List;

/**
 * Room Data Access Object for the scanned coupons table.
 */
@Dao
public interface ScannedCouponDao {
    @Query("SELECT * FROM SCANNED_COUPONS")
    List<ScannedCoupon> getScannedCoupons();

    @Query("DELETE FROM SCANNED_COUPONS")
    void deleteAllScannedCoupons();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertScannedCoupon(ScannedCoupon scannedCoupon);
}
