/*
 * Coupon implementation carrying the interface values plus its own ID, item bonus, position and
 * shopped item count. Through the Coupon interface the coupon ID is promotionId, not the id field,
 * so code that mixes getCouponId and getId reads two different numbers.
 */
package com.daltevan.smartshop.core.datamodel.smartShop.response;

import com.daltevan.smartshop.core.datamodel.smartShop.Coupon;

public class SSCoupon implements Coupon {
    /**
     * Own identifier, reachable only through getId/setId and not through the Coupon accessors.
     */
    private long id;

    /**
     * Separate from itemBonusPercent; neither field is derived from the other here.
     */
    private int itemBonus;

    private int itemBonusPercent;

    private long position;

    private String promotionCode;

    /**
     * Backs getCouponId and setCouponId; a long here, unlike the String promotionId of
     * PossibleCoupon.
     */
    private long promotionId;

    private String promotionName;

    private PromotionType promotionType;

    /**
     * Separate from promotionCode, so both codes are kept.
     */
    private String scannedPromotionCode;

    private int shoppedItemsNumber;

    //region getters

    @Override
    public long getCouponId() {
        // Returns promotionId, so an object with id 7 and promotionId 42 reports 42 as its coupon
        // ID.
        return this.promotionId;
    }

    public long getId() {
        return id;
    }

    public int getItemBonus() {
        return itemBonus;
    }

    @Override
    public int getItemBonusPercent() {
        return itemBonusPercent;
    }

    public long getPosition() {
        return position;
    }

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

    public int getShoppedItemsNumber() {
        return shoppedItemsNumber;
    }

    //endregion

    //region setters
    @Override
    public void setCouponId(long promotionId) {
        this.promotionId = promotionId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemBonus(int itemBonus) {
        this.itemBonus = itemBonus;
    }

    @Override
    public void setItemBonusPercent(int itemBonusPercent) {
        this.itemBonusPercent = itemBonusPercent;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    @Override
    public void setPromotionCode(String promotionCode) {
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

    public void setShoppedItemsNumber(int shoppedItemsNumber) {
        this.shoppedItemsNumber = shoppedItemsNumber;
    }

    //endregion
}
