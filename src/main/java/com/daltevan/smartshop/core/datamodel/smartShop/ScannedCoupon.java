/*
 * Room entity that keeps one coupon row per promotion code in the SCANNED_COUPONS table and
 * exposes its columns through the Coupon accessors. Room reaches the private fields through these
 * getters and setters, so each column needs a matching pair.
 */
package com.daltevan.smartshop.core.datamodel.smartShop;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.daltevan.smartshop.core.datamodel.smartShop.response.PromotionType;

@Entity(tableName = "SCANNED_COUPONS")
public class ScannedCoupon implements Coupon {
    /**
     * Plain column, not the key, so two rows may share the same coupon ID.
     */
    private long couponId;

    private int itemBonusPercent;

    /**
     * Key column: a second coupon with the same promotion code maps to the same row, and the value
     * must not be null when the entity is stored.
     */
    @PrimaryKey
    @NonNull
    private String promotionCode;

    private String promotionName;

    private PromotionType promotionType;

    private String scannedPromotionCode;

    //region getters

    @Override
    public long getCouponId() {
        return couponId;
    }

    @Override
    public int getItemBonusPercent() {
        return itemBonusPercent;
    }

    @NonNull
    @Override
    public String getPromotionCode() {
        return promotionCode;
    }

    @Override
    public String getPromotionName() {
        return promotionName;
    }

    @Override
    public PromotionType getPromotionType() {
        return promotionType;
    }

    @Override
    public String getScannedPromotionCode() {
        return scannedPromotionCode;
    }

    //endregion

    //region setters
    @Override
    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    @Override
    public void setItemBonusPercent(int itemBonusPercent) {
        this.itemBonusPercent = itemBonusPercent;
    }

    /**
     * The NonNull annotation mirrors the key rule; it is not checked at runtime, so a null here
     * only fails once Room stores the row.
     */
    @Override
    public void setPromotionCode(@NonNull String promotionCode) {
        this.promotionCode = promotionCode;
    }

    @Override
    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    @Override
    public void setPromotionType(PromotionType promotionType) {
        this.promotionType = promotionType;
    }

    @Override
    public void setScannedPromotionCode(String scannedPromotionCode) {
        this.scannedPromotionCode = scannedPromotionCode;
    }

    //endregion
}
