/*
 * Basket state: applied coupons, coupons still possible, prices, item count and state. The three
 * amount getters scale stored values down by 100, while the setters store their argument
 * unchanged.
 */
package com.daltevan.smartshop.core.datamodel.smartShop.response;

import java.math.BigDecimal;
import java.util.List;

public class SmartShopBasket {
    /**
     * Holds the amount as received; getBasketActualDiscount returns it divided by 100.
     */
    private BigDecimal basketActualDiscount;

    private List<SSCoupon> basketCoupons;

    private Long basketId;

    private List<PossibleCoupon> basketPossibleCoupons;

    private BigDecimal grossPrice;

    private BigDecimal netPrice;

    private Integer shoppedItemsNumber;

    private Integer state;

    /**
     * Shared divisor for the three amount getters.
     */
    private final BigDecimal fractionDivider = BigDecimal.valueOf(100);

    public BigDecimal getBasketActualDiscount() {
        // A missing value is replaced by zero and kept in the field, so the getter also changes
        // the object.
        if (basketActualDiscount == null) {
            basketActualDiscount = new BigDecimal(0);
        }
        // Dividing by 100 always has an exact decimal result, so this divide cannot throw; a
        // stored 250 comes back as 2.5.
        return basketActualDiscount.divide(fractionDivider);
    }

    public BigDecimal getGrossPrice() {
        if (grossPrice == null) {
            grossPrice = new BigDecimal(0);
        }
        // A stored 1999 comes back as 19.99.
        return grossPrice.divide(fractionDivider);
    }

    public BigDecimal getNetPrice() {
        if (netPrice == null) {
            netPrice = new BigDecimal(0);
        }
        // Because setNetPrice stores its argument as is, passing getNetPrice() back into it makes
        // the value 100 times smaller on each round trip.
        return netPrice.divide(fractionDivider);
    }


    /**
     * May be null; unlike the amounts, no empty default is applied.
     */
    public List<SSCoupon> getBasketCoupons() {
        return basketCoupons;
    }

    public Long getBasketId() {
        return basketId;
    }

    public List<PossibleCoupon> getBasketPossibleCoupons() {
        return basketPossibleCoupons;
    }

    public BigDecimal getFractionDivider() {
        return fractionDivider;
    }

    public Integer getShoppedItemsNumber() {
        return shoppedItemsNumber;
    }

    public Integer getState() {
        return state;
    }

    public void setBasketActualDiscount(BigDecimal basketActualDiscount) {
        this.basketActualDiscount = basketActualDiscount;
    }

    public void setBasketCoupons(List<SSCoupon> basketCoupons) {
        this.basketCoupons = basketCoupons;
    }

    public void setBasketId(Long basketId) {
        this.basketId = basketId;
    }

    public void setBasketPossibleCoupons(List<PossibleCoupon> basketPossibleCoupons) {
        this.basketPossibleCoupons = basketPossibleCoupons;
    }

    public void setGrossPrice(BigDecimal grossPrice) {
        this.grossPrice = grossPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public void setShoppedItemsNumber(Integer shoppedItemsNumber) {
        this.shoppedItemsNumber = shoppedItemsNumber;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
