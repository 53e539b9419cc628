/*
 * Declares the Retrofit calls for the SmartShop proxy shopping cart, one POST per operation. Every
 * method takes the same three named headers, an extra header map and a SmartShopRequest body, and
 * returns a Call whose reply is converted into a SmartShopSession; only the path differs. The
 * paths are relative, so they resolve against the base URL of the Retrofit instance that creates
 * this interface, and nothing is sent until the Call is executed or enqueued.
 */
package com.daltevan.smartshop.webservices.smartShop;

import com.daltevan.smartshop.core.datamodel.smartShop.SmartShopRequest;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Retrofit service for the SmartShop proxy shopping cart endpoints.
 */
public interface SmartShopServiceClient {

    /**
     * The header map's entries are sent alongside msken_token, msken_ticket and languageCode, and
     * any of those three passed as null is left out of the request.
     */
    @POST("SmartShopProxy/api/v1/proxy/shop/abortShoppingCart")
    Call<SmartShopSession> abortShoppingCart(@Header("msken_token") String mskenToken,
                                        @Header("msken_ticket") String mskenTicket,
                                        @Header("languageCode") String languageCode,
                                        @HeaderMap Map<String, String> headers,
                                        @Body SmartShopRequest request);


    /**
     * The method name differs from the path, which is addCoupon.
     */
    @POST("SmartShopProxy/api/v1/proxy/shop/addCoupon")
    Call<SmartShopSession> addItemCoupon(@Header("msken_token") String mskenToken,
                                         @Header("msken_ticket") String mskenTicket,
                                         @Header("languageCode") String languageCode,
                                         @HeaderMap Map<String, String> headers,
                                         @Body SmartShopRequest request);


    /**
     * As with every method here, the operation is chosen by the path alone, since the signature
     * has no query or path parameters.
     */
    @POST("SmartShopProxy/api/v1/proxy/shop/addShoppedItem")
    Call<SmartShopSession> addShoppedItem(@Header("msken_token") String mskenToken,
                                      @Header("msken_ticket") String mskenTicket,
                                      @Header("languageCode") String languageCode,
                                      @HeaderMap Map<String, String> headers,
                                      @Body SmartShopRequest request);


    /**
     * Like every method here, this returns a SmartShopSession, so a new cart is read through the
     * same type used after edits and removals.
     */
    @POST("SmartShopProxy/api/v1/proxy/shop/createShoppingCart")
    Call<SmartShopSession> createShoppingCart(@Header("msken_token") String mskenToken,
                                       @Header("msken_ticket") String mskenTicket,
                                       @Header("languageCode") String languageCode,
                                       @HeaderMap Map<String, String> headers,
                                       @Body SmartShopRequest request);


    /**
     * The signature has no slot besides the headers and the SmartShopRequest body, so any change
     * to the cart must travel in that body.
     */
    @POST("SmartShopProxy/api/v1/proxy/shop/editShoppingCart")
    Call<SmartShopSession> editShoppingCart(@Header("msken_token") String mskenToken,
                                       @Header("msken_ticket") String mskenTicket,
                                       @Header("languageCode") String languageCode,
                                       @HeaderMap Map<String, String> headers,
                                       @Body SmartShopRequest request);


    /**
     * Uses POST with a body, as every endpoint here does, including the lookups getCouponInfo and
     * getShoppingCart.
     */
    @POST("SmartShopProxy/api/v1/proxy/shop/getCouponInfo")
    Call<SmartShopSession> getCouponInfo(@Header("msken_token") String mskenToken,
                                             @Header("msken_ticket") String mskenTicket,
                                             @Header("languageCode") String languageCode,
                                             @HeaderMap Map<String, String> headers,
                                             @Body SmartShopRequest request);


    /**
     * A Retrofit Call can be executed only once, so a retry needs clone() or a fresh call to this
     * method.
     */
    @POST("SmartShopProxy/api/v1/proxy/shop/getShoppingCart")
    Call<SmartShopSession> getShoppingCart(@Header("msken_token") String mskenToken,
                                       @Header("msken_ticket") String mskenTicket,
                                       @Header("languageCode") String languageCode,
                                       @HeaderMap Map<String, String> headers,
                                       @Body SmartShopRequest request);


    /**
     * The method name differs from the path, which is removeCoupon.
     */
    @POST("SmartShopProxy/api/v1/proxy/shop/removeCoupon")
    Call<SmartShopSession> removeCouponFromItem(@Header("msken_token") String mskenToken,
                                         @Header("msken_ticket") String mskenTicket,
                                         @Header("languageCode") String languageCode,
                                         @HeaderMap Map<String, String> headers,
                                         @Body SmartShopRequest request);


    /**
     * Removal also answers with a SmartShopSession rather than an empty body.
     */
    @POST("SmartShopProxy/api/v1/proxy/shop/removeShoppedItem")
    Call<SmartShopSession> removeShoppedItem(@Header("msken_token") String mskenToken,
                                         @Header("msken_ticket") String mskenTicket,
                                         @Header("languageCode") String languageCode,
                                         @HeaderMap Map<String, String> headers,
                                         @Body SmartShopRequest request);
}
