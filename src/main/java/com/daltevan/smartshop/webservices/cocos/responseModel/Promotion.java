/*
 * Describes one recommended product offer as parsed from JSON: product identifiers, texts, image
 * and link, regular, coupon and discount prices, a validity window and a coupon code, plus a local
 * selection flag. Every value except recomendationId and isSelected is kept as a String, so number
 * and date handling is left to callers.
 */
package com.daltevan.smartshop.webservices.cocos.responseModel;

import com.google.gson.annotations.SerializedName;

public class Promotion {
    /**
     * Coupon code tied to this offer; it is null when the key is absent.
     */
    @SerializedName("couponCode")
    private String couponCode;

    @SerializedName("productCEXCR")
    private String productCEXCR;

    @SerializedName("productCINV")
    private String productCINV;

    @SerializedName("productDesc")
    private String productDesc;

    /**
     * EAN barcode text; keeping it as a String preserves leading zeros.
     */
    @SerializedName("productEAN")
    private String productEAN;

    @SerializedName("productImage")
    private String productImage;

    @SerializedName("productIngredients")
    private String productIngredients;

    /**
     * The three prices arrive as text. A caller must parse them, e.g. "2.49" with a decimal
     * parser, and must handle null when a key is missing.
     */
    @SerializedName("productPrice")
    private String productPrice;

    @SerializedName("productPriceCoupon")
    private String productPriceCoupon;

    @SerializedName("productPriceDiscount")
    private String productPriceDiscount;

    @SerializedName("productTitle")
    private String productTitle;

    @SerializedName("productUrl")
    private String productUrl;

    /**
     * promotionId and promotionRefId are two separate string keys, and nothing here relates one to
     * the other.
     */
    @SerializedName("promotionId")
    private String promotionId;

    @SerializedName("promotionRefId")
    private String promotionRefId;

    /**
     * Primitive int, so a missing "recomendationId" key leaves it at 0 rather than null. The key
     * spelling must match the JSON exactly.
     */
    @SerializedName("recomendationId")
    private int recomendationId;

    /**
     * timestamp, validFrom and validTo are unparsed text in whatever format the server sends.
     */
    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("validFrom")
    private String validFrom;

    @SerializedName("validTo")
    private String validTo;

    /**
     * visible is a String, not a boolean, so any check must compare its text.
     */
    @SerializedName("visible")
    private String visible;

    /**
     * Local UI state with no key annotation. It defaults to false, and Gson's default naming would
     * read or write it as "isSelected".
     */
    private boolean isSelected;

    public String getCouponCode() {
        return couponCode;
    }

    /**
     * productCEXCR and productCINV are string codes passed through unchanged.
     */
    public String getProductCEXCR() {
        return productCEXCR;
    }

    public String getProductCINV() {
        return productCINV;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductEAN() {
        return productEAN;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductIngredients() {
        return productIngredients;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductPriceCoupon() {
        return productPriceCoupon;
    }

    public String getProductPriceDiscount() {
        return productPriceDiscount;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getPromotionRefId() {
        return promotionRefId;
    }

    /**
     * Returns 0 when the key was absent, which cannot be told apart from a real id of 0.
     */
    public int getRecomendationId() {
        return recomendationId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public String getVisible() {
        return visible;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setProductCEXCR(String productCEXCR) {
        this.productCEXCR = productCEXCR;
    }

    public void setProductCINV(String productCINV) {
        this.productCINV = productCINV;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductEAN(String productEAN) {
        this.productEAN = productEAN;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductIngredients(String productIngredients) {
        this.productIngredients = productIngredients;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductPriceCoupon(String productPriceCoupon) {
        this.productPriceCoupon = productPriceCoupon;
    }

    public void setProductPriceDiscount(String productPriceDiscount) {
        this.productPriceDiscount = productPriceDiscount;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionRefId(String promotionRefId) {
        this.promotionRefId = promotionRefId;
    }

    public void setRecomendationId(int recomendationId) {
        this.recomendationId = recomendationId;
    }

    /**
     * Changes only the local flag; no other field depends on it.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }
}
