/*
 * Room row of the SHOPPING_HISTORY table, one per basket, with basketId as the primary key, so one
 * basket id identifies at most one row. The Date fields are stored through the ConvertersRoom type
 * converters registered on SmartShopDatabase. ShopHistoryAdapter reads status and treats
 * "EMPTY_CART" as a basket that cannot be opened.
 */
package com.daltevan.smartshop.base;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "SHOPPING_HISTORY")
public class ShoppingHistory {

    @PrimaryKey
    public long basketId;
    public String locationName;
    public String status;
    public Date dateOpened;
    public Date dateClosed;

    public long getBasketId() {
        return basketId;
    }

    public Date getDateClosed() {
        return dateClosed;
    }

    public Date getDateOpened() {
        return dateOpened;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getStatus() {
        return status;
    }

    public void setBasketId(long basketId) {
        this.basketId = basketId;
    }

    public void setDateClosed(Date dateClosed) {
        this.dateClosed = dateClosed;
    }

    public void setDateOpened(Date dateOpened) {
        this.dateOpened = dateOpened;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
