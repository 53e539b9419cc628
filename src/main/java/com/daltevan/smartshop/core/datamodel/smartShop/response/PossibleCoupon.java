/*
 * Coupon implementation in which some interface accessors share fields: the coupon ID and the
 * scanned promotion code have no storage of their own. Writes through the interface therefore
 * overwrite values that the class's own accessors also read.
 */
package com.daltevan.smartshop.core.datamodel.smartShop.response;

import com.daltevan.smartshop.core.datamodel.smartShop.Coupon;

public class PossibleCoupon implements Coupon {
    /**
     * Read and written by both getCouponId/setCouponId and getId/setId, so the two pairs always
     * agree.
     */
    private long id;

    private int itemBonusPercent;

    /**
     * Also serves as the scanned promotion code: setScannedPromotionCode replaces this value and
     * getScannedPromotionCode returns it.
     */
    private String promotionCode;

    /**
     * A String here, while SSCoupon keeps its promotionId as a long; no Coupon accessor reads it.
     */
    private String promotionId;

    private String promotionName;

    private PromotionType promotionType;

    //region getters

    @Override
    public long getCouponId() {
        return this.id;
    }

    public long getId() {
        return id;
    }

    @Override
    public int getItemBonusPercent() {
        return itemBonusPercent;
    }

    @Override
    public String getPromotionCode() {
        return promotionCode;
    }

    public String getPromotionId() {
        return promotionId;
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
        return this.promotionCode;
    }

    //endregion

    //region setters
    @Override
    public void setCouponId(long couponId) {
        this.id = couponId;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public void setItemBonusPercent(int itemBonusPercent) {
        this.itemBonusPercent = itemBonusPercent;
    }

    @Override
    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    @Override
    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    @Override
    public void setPromotionType(PromotionType promotionType) {
        this.promotionType = promotionType;
    }

    /**
     * Overwrites promotionCode, so setPromotionCode("A") followed by setScannedPromotionCode("B")
     * leaves getPromotionCode() returning "B".
     */
    @Override
    public void setScannedPromotionCode(String scannedCouponCode) {
        this.promotionCode = scannedCouponCode;
    }

    //endregion
}
