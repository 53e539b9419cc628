/*
 * Response for a shopping session: basket, scanned coupon info, messages, shopped elements and
 * positions, added to the error fields of BaseResponse.
 */
package com.daltevan.smartshop.core.datamodel.smartShop.response;

import androidx.annotation.Nullable;

import com.daltevan.smartshop.core.datamodel.smartShop.ScannedCoupon;

import java.util.List;

public class SmartShopSession extends BaseResponse {
    private SmartShopBasket basket;

    /**
     * Typed as the Room entity ScannedCoupon, so the value read here is already the type stored in
     * SCANNED_COUPONS.
     */
    private ScannedCoupon couponInfo;

    private List<ShoppedElementMessage> messages;

    private List<SmartShopShoppedElement> shoppedElements;

    private List<SmartShopShoppedPosition> shoppedPositions;

    /**
     * The only constructor, so a session built in code is always flagged as an error by
     * BaseResponse.
     */
    public SmartShopSession(SmartShopResponseError error) {
        super(error);
    }

    public SmartShopBasket getBasket() {
        return basket;
    }

    public ScannedCoupon getCouponInfo() {
        return couponInfo;
    }

    /**
     * Marked Nullable: the list has no default and may be null.
     */
    @Nullable
    public List<ShoppedElementMessage> getMessages() {
        return messages;
    }

    public List<SmartShopShoppedElement> getShoppedElements() {
        return shoppedElements;
    }

    public List<SmartShopShoppedPosition> getShoppedPositions() {
        return shoppedPositions;
    }

    public void setBasket(SmartShopBasket basket) {
        this.basket = basket;
    }

    public void setCouponInfo(ScannedCoupon couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void setMessages(List<ShoppedElementMessage> messages) {
        this.messages = messages;
    }

    public void setShoppedElements(List<SmartShopShoppedElement> shoppedElements) {
        this.shoppedElements = shoppedElements;
    }

    public void setShoppedPositions(List<SmartShopShoppedPosition> shoppedPositions) {
        this.shoppedPositions = shoppedPositions;
    }
}
