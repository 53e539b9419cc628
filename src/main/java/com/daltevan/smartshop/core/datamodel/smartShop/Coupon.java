/*
 * Common accessor contract for coupon data, letting callers read and write ID, bonus percent,
 * promotion code, name, type and scanned code without knowing which implementing class holds them.
 */
package com.daltevan.smartshop.core.datamodel.smartShop;

import com.daltevan.smartshop.core.datamodel.smartShop.response.PromotionType;

public interface Coupon {
    long getCouponId();
    int getItemBonusPercent();
    String getPromotionCode();
    String getPromotionName();
    PromotionType getPromotionType();
    String getScannedPromotionCode();
    void setCouponId(long couponId);
    void setItemBonusPercent(int couponBonusPercent);
    void setPromotionCode(String couponCode);
    void setPromotionName(String couponName);
    void setPromotionType(PromotionType promotionType);
    void setScannedPromotionCode(String scannedCouponCode);
}
