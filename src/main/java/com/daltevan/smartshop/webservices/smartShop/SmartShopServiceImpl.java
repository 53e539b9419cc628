/*
 * Builds and sends the shop's basket requests. Each operation starts from getBaseRequest, adds its
 * own fields, and passes the client call to an enqueuer or callback. The client call carries the
 * token, the ticket, a language code and one extra header. Session values live in mutable fields
 * filled through the setters and are read when each operation runs, so the setters must be called
 * before the operations that need those values. Results arrive asynchronously through the listener
 * the caller supplies.
 */
package com.daltevan.smartshop.webservices.smartShop;

import androidx.annotation.Nullable;

import app.network.ServiceCallEnqueuer;

import com.daltevan.smartshop.core.datamodel.SmartShopScannedCode;
import com.daltevan.smartshop.core.datamodel.smartShop.SmartShopRequest;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement;
import com.daltevan.smartshop.webservices.OnRemoveServiceResultListener;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.ServiceCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class SmartShopServiceImpl implements SmartShopInterface {

    /**
     * Supplies the terminal serial stamped on every request; its value is created once and then
     * reused.
     */
    private final SmartShopTerminalIdentifier identifier;
    private final SmartShopServiceClient smartShopClient;

    /**
     * Session values set from outside after construction; they start null and are passed to each
     * client call as they stand at call time.
     */
    private String token;
    private String sapoe;
    private String sapoeHeader;
    private String ticket;

    /**
     * Most operations copy these into the base request, while createShoppingCart takes its card
     * code as a parameter and sends no basket id.
     */
    private String basketId;
    private String cardCode;

    public SmartShopServiceImpl(SmartShopServiceClient smartShopServiceClient, SmartShopTerminalIdentifier identifier) {
        this.identifier = identifier;
        this.smartShopClient = smartShopServiceClient;
    }

    @Override
    public <T> void getCouponInfo(String barcode, OnServiceResultListener<T> onServiceResultListener) {
        // The coupon lookup adds only the barcode to the base request.
        SmartShopRequest smartShopRequest = getBaseRequest(cardCode, basketId);
        smartShopRequest.setBarcode(barcode);

        // The client call is built with the current token, ticket, language and header, and the
        // enqueuer reports its result to the listener.
        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener,
                smartShopClient.getCouponInfo(token, ticket, getLanguageCode(), getHeaders(), smartShopRequest));
    }

    @Override
    public <T> void addItemCoupon(SmartShopScannedCode barcode, long basketPositionId, OnServiceResultListener<T> onServiceResultListener) {
        SmartShopRequest smartShopRequestElement = getBaseRequest(cardCode, basketId);
        // This overload ties the coupon to a basket position by sending it as id; the overload
        // below leaves id unset.
        smartShopRequestElement.setId(basketPositionId);
        smartShopRequestElement.setBarcode(barcode.getValue());
        // The barcode type is derived from the scanned code and sent as the name of its type.
        smartShopRequestElement.setBarcodeType(SmartShopBarcodeUtils.getBarcode(barcode).getBarcodeType().name());

        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener,
                smartShopClient.addItemCoupon(token, ticket, getLanguageCode(), getHeaders(), smartShopRequestElement));
    }

    @Override
    public <T> void addItemCoupon(SmartShopScannedCode barcode, OnServiceResultListener<T> onServiceResultListener) {
        SmartShopRequest smartShopRequestElement = getBaseRequest(cardCode, basketId);
        smartShopRequestElement.setBarcode(barcode.getValue());
        smartShopRequestElement.setBarcodeType(SmartShopBarcodeUtils.getBarcode(barcode).getBarcodeType().name());

        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener,
                smartShopClient.addItemCoupon(token, ticket, getLanguageCode(), getHeaders(), smartShopRequestElement));
    }

    @Override
    public <T> void createShoppingCart(String cardCode, OnServiceResultListener<T> onServiceResultListener) {
        // With no basket yet, a null basket id means setBasketId is never called; the card code
        // comes from the argument and is not stored in the cardCode field.
        SmartShopRequest smartShopRequestElement = getBaseRequest(cardCode, null);

        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener,
                smartShopClient.createShoppingCart(token, ticket, getLanguageCode(), getHeaders(), smartShopRequestElement));
    }

    @Override
    public <T> void editShoppingCart(SmartShopShoppedElement smartShopShoppedElement, double newQuantity, OnServiceResultListener<T> onServiceResultListener) {
        // The change is sent, not the target: with 3 items shopped and newQuantity 5 the quantity
        // sent is "2.0", and lowering it to 1 sends "-2.0".
        Double quantity = newQuantity - smartShopShoppedElement.getShoppedItemsNumber();
        SmartShopRequest smartShopRequestElement = getBaseRequest(cardCode, basketId);
        smartShopRequestElement.setQuantity(String.valueOf(quantity));
        smartShopRequestElement.setBarcode(smartShopShoppedElement.getScanCode());
        smartShopRequestElement.setBarcodeType(smartShopShoppedElement.getBarcodeType());
        // The basket position, with the scan code and barcode type, says which basket line the
        // change applies to.
        smartShopRequestElement.setBasketPositionId(smartShopShoppedElement.getPosition());

        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener,
                smartShopClient.editShoppingCart(token, ticket, getLanguageCode(), getHeaders(), smartShopRequestElement));
    }

    @Override
    public <T> void abortShoppingCart(OnServiceResultListener<T> onServiceResultListener) {
        // Abort and fetch send nothing beyond the base request.
        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener,
                smartShopClient.abortShoppingCart(token, ticket, getLanguageCode(), getHeaders(), getBaseRequest(cardCode, basketId)));
    }

    @Override
    public <T> void getShoppingCart(OnServiceResultListener<T> onServiceResultListener) {
        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener,
                smartShopClient.getShoppingCart(token, ticket, getLanguageCode(), getHeaders(), getBaseRequest(cardCode, basketId)));
    }

    @Override
    public <T> void addShoppedItem(SmartShopScannedCode smartShopScannedCode, @Nullable String quantityConfirmationOption, OnServiceResultListener<T> onServiceResultListener) {
        SmartShopRequest smartShopRequestElement = getBaseRequest(cardCode, basketId);
        smartShopRequestElement.setBarcode(smartShopScannedCode.getValue());
        smartShopRequestElement.setBarcodeType(SmartShopBarcodeUtils.getBarcode(smartShopScannedCode).getBarcodeType().name());
        // May be null and is copied as it is.
        smartShopRequestElement.setQuantityConfirmationOption(quantityConfirmationOption);

        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener,
                smartShopClient.addShoppedItem(token, ticket, getLanguageCode(), getHeaders(), smartShopRequestElement));
    }

    @Override
    public <T> void removeCouponFromItem(String couponBarcode, long basketPositionId, OnServiceResultListener<T> onServiceResultListener) {
        SmartShopRequest smartShopRequestElement = getBaseRequest(cardCode, basketId);
        smartShopRequestElement.setBarcode(couponBarcode);
        // Coupon barcode plus basket position, matching the positioned addItemCoupon overload.
        smartShopRequestElement.setId(basketPositionId);

        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener,
                smartShopClient.removeCouponFromItem(token, ticket, getLanguageCode(), getHeaders(), smartShopRequestElement));
    }

    /**
     * Unlike the other overloads, this one enqueues directly with a ServiceCallback that wraps the
     * remove-specific listener, and does not go through ServiceCallEnqueuer.
     */
    @Override
    public void removeCouponFromItem(String couponBarcode, long basketPositionId, OnRemoveServiceResultListener onRemoveServiceResultListener){
        SmartShopRequest smartShopRequestElement = getBaseRequest(cardCode, basketId);
        smartShopRequestElement.setBarcode(couponBarcode);
        smartShopRequestElement.setId(basketPositionId);

        smartShopClient.removeCouponFromItem(token, ticket, getLanguageCode(), getHeaders(), smartShopRequestElement)
                .enqueue(new ServiceCallback<>(onRemoveServiceResultListener));
    }

    /**
     * Removes a coupon by barcode alone, with no basket position id.
     */
    @Override
    public <T> void removeCouponFromItem(String couponBarcode, OnServiceResultListener<T> onServiceResultListener) {
        SmartShopRequest smartShopRequestElement = getBaseRequest(cardCode, basketId);
        smartShopRequestElement.setBarcode(couponBarcode);

        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener,
                smartShopClient.removeCouponFromItem(token, ticket, getLanguageCode(), getHeaders(), smartShopRequestElement));
    }

    @Override
    public <T> void removeShoppedItem(SmartShopShoppedElement smartShopShoppedElement, OnServiceResultListener<T> onServiceResultListener) {
        SmartShopRequest smartShopRequestElement = getBaseRequest(cardCode, basketId);
        smartShopRequestElement.setBarcode(smartShopShoppedElement.getScanCode());
        smartShopRequestElement.setBarcodeType(smartShopShoppedElement.getBarcodeType());
        // The element's whole shopped count is sent as the quantity, unlike editShoppingCart,
        // which sends a difference.
        smartShopRequestElement.setQuantity(String.valueOf(smartShopShoppedElement.getShoppedItemsNumber()));
        smartShopRequestElement.setBasketPositionId(smartShopShoppedElement.getPosition());

        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener,
                smartShopClient.removeShoppedItem(token, ticket, getLanguageCode(), getHeaders(), smartShopRequestElement));
    }

    /**
     * A new request is built for each call, so no fields carry over between operations; the first
     * parameter is written as the card code.
     */
    private SmartShopRequest getBaseRequest(String clientId, String basketId) {
        SmartShopRequest smartShopRequestElement = new SmartShopRequest();
        smartShopRequestElement.setCardCode(clientId);
        smartShopRequestElement.setTerminalSN(identifier.getIdentifier());
        // Terminal type and device type are fixed strings on every request.
        smartShopRequestElement.setTerminalType("Phone");
        smartShopRequestElement.setDeviceType("Msken Mobile Android");
        // The timestamp is taken when the request is built.
        smartShopRequestElement.setRequestTimestamp(getCurrentTimestampUtc());
        // When basketId is null the request's basket id is left at its default.
        if (basketId != null) {
            smartShopRequestElement.setBasketId(basketId);
        }
        return smartShopRequestElement;
    }

    /**
     * Holds exactly one header named by setSapoeHeader with the value from setSapoe; before they
     * are called, HashMap accepts the resulting null key and null value.
     */
    private Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put(sapoeHeader, sapoe);
        return headers;
    }

    private String getCurrentTimestampUtc() {
        // Joda's toString renders the current instant as ISO-8601 text in UTC.
        return new DateTime(DateTimeZone.UTC).toString();
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSapoe(String sapoe) {
        this.sapoe = sapoe;
    }

    /**
     * Names the single header that carries the sapoe value.
     */
    public void setSapoeHeader(String sapoeHeader) {
        this.sapoeHeader = sapoeHeader;
    }

    /**
     * Only English and Croatian pass through; any other default language falls back, so a device
     * set to "de" sends "en".
     */
    private String getLanguageCode() {
        List<String> allowed = Arrays.asList("en", "hr");
        String language = Locale.getDefault().getLanguage();
        if (allowed.contains(language)) {
            return language;
        }

        return "en";
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    /**
     * Until this is set, the basket operations send requests without a basket id.
     */
    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }
}
