/*
 * Carries the same fields and behaviour as SmartShopShoppedElement, field for field, for one
 * shopped position in a smart-shop response. Amount getters turn a null BigDecimal into a stored
 * zero and return it divided by 100. The two EAN getters parse a slice of scanCode as a count or
 * as thousandths, and the shopped count is divided by quantityChangeFactor when that factor is
 * greater than 1.
 */
package com.daltevan.smartshop.core.datamodel.smartShop.response;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.List;

public class SmartShopShoppedPosition {

    private Long id, position;
    private String type, barcodeType, description, scanCode, pluCodeCouponCode;
    private List<SSCoupon> itemCoupons;
    private BigDecimal
            itemGrossPrice,
            itemNetPrice,
            itemsGrossPrice,
            itemsNetPrice, currentItemsValue, currentItemsDiscount;
    private Integer
            accumItemGrossPrice,
            elementsNumber,
            itemBonusPercent,
            itemsBonus;
    private Double itemsWeight,
            quantityChangeFactor;
    private List<PossibleCoupon> possibleCoupons;
    private boolean haveCoupon;

    /**
     * A primitive double fed by an Integer setter; it stays 0.0 until set, and its getter may
     * return a fraction once the change factor applies.
     */
    private double shoppedItemsNumber;
    private String itemsUnit;
    /**
     * Divisor for every amount getter; dividing by 100 always has an exact decimal result, so the
     * plain divide call cannot throw.
     */
    private final BigDecimal fractionDivider = BigDecimal.valueOf(100);


    /**
     * Writes zero back into the field when it is null, then scales down by 100, for example 250
     * becomes 2.5.
     */
    public BigDecimal getCurrentItemsDiscount() {
        if (currentItemsDiscount == null) currentItemsDiscount = new BigDecimal(0);
        return currentItemsDiscount.divide(fractionDivider);
    }

    public BigDecimal getCurrentItemsValue() {
        if (currentItemsValue == null) currentItemsValue = new BigDecimal(0);
        return currentItemsValue.divide(fractionDivider);
    }

    /**
     * For codes longer than 7 characters, the slice starts at index 7 and drops the final
     * character, so "2912345001503" gives "00150", read as 150. Codes of 7 or fewer characters are
     * parsed entirely. A null code throws NullPointerException, and a slice that is empty or not a
     * number throws NumberFormatException.
     */
    public Integer getEanQuantity() {
        String s = (scanCode.length() > 7) ? scanCode.substring(7, scanCode.length() - 1) : scanCode;
        return Integer.valueOf(s);
    }

    /**
     * Uses the same slice as getEanQuantity and divides it by 1000: "01250" gives 1.25.
     */
    public Double getEanWeight() {
        String s = (scanCode.length() > 7) ? scanCode.substring(7, scanCode.length() - 1) : scanCode;
        return Double.parseDouble(s) / 1000;
    }

    /**
     * Null becomes a stored zero; otherwise the value is divided by 100, so 1299 reads as 12.99.
     */
    public BigDecimal getItemGrossPrice() {
        if (itemGrossPrice == null) itemGrossPrice = new BigDecimal(0);
        return itemGrossPrice.divide(fractionDivider);
    }

    public BigDecimal getItemNetPrice() {
        if (itemNetPrice == null) itemNetPrice = new BigDecimal(0);
        return itemNetPrice.divide(fractionDivider);
    }

    public BigDecimal getItemsGrossPrice() {
        if (itemsGrossPrice == null) itemsGrossPrice = new BigDecimal(0);
        return itemsGrossPrice.divide(fractionDivider);
    }

    public BigDecimal getItemsNetPrice() {
        if (itemsNetPrice == null) itemsNetPrice = new BigDecimal(0);
        return itemsNetPrice.divide(fractionDivider);
    }

    /**
     * Divides only when the factor exists and exceeds 1: 6 with factor 3 gives 2.0, and 6 with
     * factor 1 or null gives 6.0.
     */
    public Double getShoppedItemsNumber() {
        if (quantityChangeFactor != null && quantityChangeFactor > 1)
            return shoppedItemsNumber / quantityChangeFactor;
        return shoppedItemsNumber;
    }

    public Integer getAccumItemGrossPrice() {
        return accumItemGrossPrice;
    }

    public String getBarcodeType() {
        return barcodeType;
    }

    public String getDescription() {
        return description;
    }

    public Integer getElementsNumber() {
        return elementsNumber;
    }

    public Long getId() {
        return id;
    }

    public Integer getItemBonusPercent() {
        return itemBonusPercent;
    }

    public List<SSCoupon> getItemCoupons() {
        return itemCoupons;
    }

    /**
     * May return null, because no zero default is applied here as it is for the amount getters.
     */
    @Nullable
    public Integer getItemsBonus() {
        return itemsBonus;
    }

    public String getItemsUnit() {
        return itemsUnit;
    }

    public Double getItemsWeight() {
        return itemsWeight;
    }

    public String getPluCodeCouponCode() {
        return pluCodeCouponCode;
    }

    public Long getPosition() {
        return position;
    }

    public List<PossibleCoupon> getPossibleCoupons() {
        return possibleCoupons;
    }

    public Double getQuantityChangeFactor() {
        return quantityChangeFactor;
    }

    public String getScanCode() {
        return scanCode;
    }

    public String getType() {
        return type;
    }

    public boolean haveCoupon() {
        return haveCoupon;
    }

    public void setAccumItemGrossPrice(Integer accumItemGrossPrice) {
        this.accumItemGrossPrice = accumItemGrossPrice;
    }

    public void setBarcodeType(String barcodeType) {
        this.barcodeType = barcodeType;
    }

    public void setCurrentItemsDiscount(BigDecimal currentItemsDiscount) {
        this.currentItemsDiscount = currentItemsDiscount;
    }

    public void setCurrentItemsValue(BigDecimal currentItemsValue) {
        this.currentItemsValue = currentItemsValue;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setElementsNumber(Integer elementsNumber) {
        this.elementsNumber = elementsNumber;
    }

    public void setHaveCoupon(boolean haveCoupon) {
        this.haveCoupon = haveCoupon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItemBonusPercent(Integer itemBonusPercent) {
        this.itemBonusPercent = itemBonusPercent;
    }

    public void setItemCoupons(List<SSCoupon> itemCoupons) {
        this.itemCoupons = itemCoupons;
    }

    public void setItemGrossPrice(BigDecimal itemGrossPrice) {
        this.itemGrossPrice = itemGrossPrice;
    }

    public void setItemNetPrice(BigDecimal itemNetPrice) {
        this.itemNetPrice = itemNetPrice;
    }

    public void setItemsBonus(Integer itemsBonus) {
        this.itemsBonus = itemsBonus;
    }

    public void setItemsGrossPrice(BigDecimal itemsGrossPrice) {
        this.itemsGrossPrice = itemsGrossPrice;
    }

    public void setItemsNetPrice(BigDecimal itemsNetPrice) {
        this.itemsNetPrice = itemsNetPrice;
    }

    public void setItemsUnit(String itemsUnit) {
        this.itemsUnit = itemsUnit;
    }

    public void setItemsWeight(Double itemsWeight) {
        this.itemsWeight = itemsWeight;
    }

    public void setPluCodeCouponCode(String pluCodeCouponCode) {
        this.pluCodeCouponCode = pluCodeCouponCode;
    }

    public void setPosition(Long position) {
        this.position = position;
    }

    public void setPossibleCoupons(List<PossibleCoupon> possibleCoupons) {
        this.possibleCoupons = possibleCoupons;
    }

    public void setQuantityChangeFactor(Double quantityChangeFactor) {
        this.quantityChangeFactor = quantityChangeFactor;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    /**
     * Unboxing into the double field means a null argument throws NullPointerException.
     */
    public void setShoppedItemsNumber(Integer shoppedItemsNumber) {
        this.shoppedItemsNumber = shoppedItemsNumber;
    }

    public void setType(String type) {
        this.type = type;
    }
}
