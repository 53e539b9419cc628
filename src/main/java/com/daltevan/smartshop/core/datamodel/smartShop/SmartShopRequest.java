/*
 * Holds the parameters of one smart-shop request: barcode, basket, card, store and terminal data.
 * Fields are filled through setters, and when Gson serializes the object it uses the field names
 * as keys, so renaming a field changes the JSON key unless a SerializedName annotation fixes it.
 */
package com.daltevan.smartshop.core.datamodel.smartShop;

import com.google.gson.annotations.SerializedName;

public class SmartShopRequest {

    private String barcode;

    private String barcodeType;

    private String basketId;

    /**
     * Boxed Long so it can stay null when there is no basket position; with Gson's default
     * settings null fields are left out of the JSON.
     */
    private Long basketPositionId;

    /**
     * Gson reads and writes this field under the lowercase key "cardcode", while every other field
     * uses its own field name.
     */
    @SerializedName("cardcode")
    private String cardCode;

    private String deviceType;

    /**
     * Also a boxed Long, null until set.
     */
    private Long id;

    private String progrId;

    /**
     * Kept as a String, so the caller formats the number; no parsing or range check happens here.
     */
    private String quantity;

    private String quantityConfirmationOption;

    private String reference;

    /**
     * Gson uses the field name, not the accessor name, so this goes out as "requestTimestampUtc"
     * even though the getter and setter drop the suffix.
     */
    private String requestTimestampUtc;

    private String storeId;

    private String terminalSN;

    private String terminalType;

    public String getBarcode() {
        return barcode;
    }

    public String getBarcodeType() {
        return barcodeType;
    }

    public String getBasketId() {
        return basketId;
    }

    public Long getBasketPositionId() {
        return basketPositionId;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public Long getId() {
        return id;
    }

    public String getProgrId() {
        return progrId;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getQuantityConfirmationOption() {
        return quantityConfirmationOption;
    }

    public String getReference() {
        return reference;
    }

    public String getRequestTimestamp() {
        return requestTimestampUtc;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTerminalSN() {
        return terminalSN;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBarcodeType(String barcodeType) {
        this.barcodeType = barcodeType;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    public void setBasketPositionId(Long basketPositionId) {
        this.basketPositionId = basketPositionId;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setProgrId(String progrId) {
        this.progrId = progrId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setQuantityConfirmationOption(String quantityConfirmationOption) {
        this.quantityConfirmationOption = quantityConfirmationOption;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * Stores into requestTimestampUtc as given, with no time zone conversion.
     */
    public void setRequestTimestamp(String requestTimestamp) {
        this.requestTimestampUtc = requestTimestamp;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTerminalSN(String terminalSN) {
        this.terminalSN = terminalSN;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }
}
