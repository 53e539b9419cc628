/*
 * Room entity for one row of the COUPON_ITEM table, linking a coupon code and a coupon id to an
 * item barcode. Room reads and writes each column through the matching getter and setter, so every
 * field needs both accessors.
 */
package com.daltevan.smartshop.core.datamodel;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "COUPON_ITEM")
public class CouponItem
{

    @ColumnInfo(name = "coupon_code")
    private String couponCode;

    @ColumnInfo(name = "coupon_id")
    private String couponId;

    /**
     * Room assigns the key on insert when it is 0, so a new row should be inserted with 0, and
     * only an existing row should have its id set.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private long id;

    @ColumnInfo(name = "item_barcode")
    private String itemBarcode;

    public String getCouponCode()
    {
        return couponCode;
    }

    public String getCouponId()
    {
        return couponId;
    }

    public long getId()
    {
        return id;
    }

    public String getItemBarcode()
    {
        return itemBarcode;
    }

    public void setCouponCode(final String couponCode)
    {
        this.couponCode = couponCode;
    }

    public void setCouponId(final String couponId)
    {
        this.couponId = couponId;
    }

    public void setId(final long id)
    {
        this.id = id;
    }

    public void setItemBarcode(final String itemBarcode)
    {
        this.itemBarcode = itemBarcode;
    }

}
