/*
 * Coupon parsed from JSON that adapts the wire fields to the app's Coupon interface. Several
 * interface properties map onto differently named fields. The numeric coupon id is kept as text
 * and converted on each access, the promotion name reads personalization_name, and the regular and
 * scanned promotion codes share one field. No field backs the item bonus percent.
 */
package com.daltevan.smartshop.webservices.cocos.responseModel;

import com.daltevan.smartshop.core.datamodel.smartShop.Coupon;
import com.daltevan.smartshop.core.datamodel.smartShop.response.PromotionType;
import com.google.gson.annotations.SerializedName;

public class MCoupon implements Coupon {

    @SerializedName("coupon_id")
    private String couponId;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    /**
     * image and imageUrl are separate JSON keys held independently, and neither getter falls back
     * to the other.
     */
    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("personalization_name")
    private String personalizationName;

    @SerializedName("personalization_type")
    private String personalizationType;

    @SerializedName("promotion_code")
    private String promotionCode;

    private PromotionType promotionType;

    @SerializedName("terms_and_conditions")
    private String termsAndConditions;

    @SerializedName("terms_of_use")
    private String termsOfUse;

    @SerializedName("valid_from")
    private String validFrom;

    @SerializedName("valid_to")
    private String validTo;

    @SerializedName("visible_from")
    private String visibleFrom;

    @SerializedName("visible_to")
    private String visibleTo;

    /**
     * Parses the stored text on every call, e.g. "1024" gives 1024. A null, empty or non-numeric
     * value throws NumberFormatException.
     */
    @Override
    public long getCouponId() {
        return Long.parseLong(couponId);
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Always 0, since no field backs the bonus and setItemBonusPercent drops its argument.
     */
    @Override
    public int getItemBonusPercent() {
        return 0;
    }

    public String getPersonalizationType() {
        return personalizationType;
    }

    @Override
    public String getPromotionCode() {
        return promotionCode;
    }

    /**
     * Returns the personalization_name value, which setPromotionName also writes.
     */
    @Override
    public String getPromotionName() {
        return personalizationName;
    }

    @Override
    public PromotionType getPromotionType() {
        return promotionType;
    }

    /**
     * Reads the same field as getPromotionCode, so the scanned and regular codes are always equal.
     */
    @Override
    public String getScannedPromotionCode() {
        return promotionCode;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getTermsOfUse() {
        return termsOfUse;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public String getVisibleFrom() {
        return visibleFrom;
    }

    public String getVisibleTo() {
        return visibleTo;
    }

    /**
     * Stores the decimal text of the id, e.g. 42 becomes "42", so getCouponId gives it back
     * unchanged.
     */
    @Override
    public void setCouponId(long couponId) {
        this.couponId = String.valueOf(couponId);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The value is dropped; getItemBonusPercent keeps returning 0.
     */
    @Override
    public void setItemBonusPercent(int itemBonusPercent) {

    }

    public void setPersonalizationType(String personalizationType) {
        this.personalizationType = personalizationType;
    }

    @Override
    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    @Override
    public void setPromotionName(String personalizationName) {
        this.personalizationName = personalizationName;
    }

    @Override
    public void setPromotionType(PromotionType promotionType) {
        this.promotionType = promotionType;
    }

    /**
     * Overwrites promotionCode, which also changes what getPromotionCode returns; whichever of the
     * two setters runs last wins.
     */
    @Override
    public void setScannedPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public void setTermsOfUse(String termsOfUse) {
        this.termsOfUse = termsOfUse;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public void setVisibleFrom(String visibleFrom) {
        this.visibleFrom = visibleFrom;
    }

    public void setVisibleTo(String visibleTo) {
        this.visibleTo = visibleTo;
    }
}
