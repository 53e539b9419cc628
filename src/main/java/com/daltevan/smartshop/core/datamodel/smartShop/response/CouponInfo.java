/*
 * Plain Coupon implementation whose fields back the interface accessors one to one; it only holds
 * values and does no checks.
 */
package com.daltevan.smartshop.core.datamodel.smartShop.response;

import com.daltevan.smartshop.core.datamodel.smartShop.Coupon;

public class CouponInfo implements Coupon {
    private long couponId;
    /**
     * Backs getItemBonusPercent and setItemBonusPercent; under Gson field naming the JSON key is
     * "couponBonusPercent", not "itemBonusPercent".
     */
    private int couponBonusPercent;
    /**
     * Set through setPromotionCode and kept apart from scannedPromotionCode, so the two codes can
     * differ.
     */
    private String promotionCode;
    private String promotionName;
    private PromotionType promotionType;
    /**
     * A field of its own, unlike PossibleCoupon, where the scanned code and the promotion code
     * share one field.
     */
    private String scannedPromotionCode;

    @Override
    public long getCouponId() {
        return this.couponId;
    }

    @Override
    public int getItemBonusPercent() {
        return this.couponBonusPercent;
    }

    @Override
    public String getPromotionCode() {
        return this.promotionCode;
    }

    @Override
    public String getPromotionName() {
        return this.promotionName;
    }

    @Override
    public PromotionType getPromotionType() {
        return this.promotionType;
    }

    @Override
    public String getScannedPromotionCode() {
        return this.scannedPromotionCode;
    }

    @Override
    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    @Override
    public void setItemBonusPercent(int couponBonusPercent) {
        this.couponBonusPercent = couponBonusPercent;
    }

    @Override
    public void setPromotionCode(String couponCode) {
        this.promotionCode = couponCode;
    }

    @Override
    public void setPromotionName(String couponName) {
        this.promotionName = couponName;
    }

    @Override
    public void setPromotionType(PromotionType promotionType) {
        this.promotionType = promotionType;
    }

    @Override
    public void setScannedPromotionCode(String scannedCouponCode) {
        this.scannedPromotionCode = scannedCouponCode;
    }
}
