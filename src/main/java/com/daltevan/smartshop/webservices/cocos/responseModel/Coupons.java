/*
 * Room entity for the COUPON table whose fields also act as Gson mappings of a coupon JSON object,
 * so one instance can be parsed from a reply and stored as a row. Every field except id is a
 * nullable String passed through plain accessors. The validity and visibility windows are kept as
 * unparsed text.
 */
package com.daltevan.smartshop.webservices.cocos.responseModel;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "COUPON")
public class Coupons {

    /**
     * Room treats an id of 0 on insert as unset and generates a key. A JSON "id" is also read into
     * this field, so a parsed non-zero value is inserted as that key.
     */
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * couponId is a separate text column from the numeric row id, and nothing here ties the two
     * together.
     */
    @SerializedName("coupon_id")
    private String couponId;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    @SerializedName("personalization_name")
    private String personalizationName;

    @SerializedName("personalization_type")
    private String personalizationType;

    @SerializedName("promotion_code")
    private String promotionCode;

    @SerializedName("terms_and_conditions")
    private String termsAndConditions;

    @SerializedName("terms_of_use")
    private String termsOfUse;

    /**
     * The four valid and visible bounds are stored verbatim as strings. Room only sees text
     * columns, so any date comparison needs the caller to parse them first.
     */
    @SerializedName("valid_from")
    private String validFrom;

    @SerializedName("valid_to")
    private String validTo;

    @SerializedName("visible_from")
    private String visibleFrom;

    @SerializedName("visible_to")
    private String visibleTo;

    public String getCouponId() {
        return couponId;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPersonalizationName() {
        return personalizationName;
    }

    public String getPersonalizationType() {
        return personalizationType;
    }

    public String getPromotionCode() {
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

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Set id to 0 before inserting to let Room assign a fresh key.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPersonalizationName(String personalizationName) {
        this.personalizationName = personalizationName;
    }

    public void setPersonalizationType(String personalizationType) {
        this.personalizationType = personalizationType;
    }

    public void setPromotionCode(String promotionCode) {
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
