package com.daltevan.smartshop.webservices.smartShop;

import androidx.annotation.Nullable;

import com.daltevan.smartshop.core.datamodel.SmartShopScannedCode;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement;
import com.daltevan.smartshop.webservices.OnRemoveServiceResultListener;
import com.daltevan.smartshop.webservices.OnServiceResultListener;

/**
 * Interface which defines behaviour of the SmartShop shopping cart service methods.
 */
public interface SmartShopInterface {

    <T> void abortShoppingCart(OnServiceResultListener<T> listener);

    <T> void addItemCoupon(SmartShopScannedCode scannedCode, long couponId, OnServiceResultListener<T> listener);

    <T> void addItemCoupon(SmartShopScannedCode scannedCode, OnServiceResultListener<T> listener);

    <T> void addShoppedItem(SmartShopScannedCode scannedCode, @Nullable String storeCode, OnServiceResultListener<T> listener);

    <T> void createShoppingCart(String termId, OnServiceResultListener<T> listener);

    <T> void editShoppingCart(SmartShopShoppedElement element, double quantity, OnServiceResultListener<T> listener);

    <T> void getCouponInfo(String couponCode, OnServiceResultListener<T> listener);

    <T> void getShoppingCart(OnServiceResultListener<T> listener);

    <T> void removeCouponFromItem(String couponCode, long couponId, OnRemoveServiceResultListener listener);

    <T> void removeCouponFromItem(String couponCode, long couponId, OnServiceResultListener<T> listener);

    <T> void removeCouponFromItem(String itemCode, OnServiceResultListener<T> listener);

    <T> void removeShoppedItem(SmartShopShoppedElement element, OnServiceResultListener<T> listener);


}
