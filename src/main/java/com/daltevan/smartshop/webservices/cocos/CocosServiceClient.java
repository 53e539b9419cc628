/*
 * Declares the Retrofit endpoints of one RPC-style service. All five calls POST to the same
 * relative path "CDE/", send the same two headers and take a CommonRequest body, so the method
 * name inside the body, not the URL, selects the operation. Gson parses each response into a list
 * wrapper, or into a single-object wrapper for wallet data. CocosServiceImpl supplies the header
 * values and builds the bodies.
 */
package com.daltevan.smartshop.webservices.cocos;

import com.daltevan.smartshop.webservices.cocos.requestModel.CommonRequest;
import com.daltevan.smartshop.webservices.cocos.responseModel.GenericListResponse;
import com.daltevan.smartshop.webservices.cocos.responseModel.GenericObjectResponse;
import com.daltevan.smartshop.webservices.cocos.responseModel.MCoupon;
import com.daltevan.smartshop.webservices.cocos.responseModel.Mpay;
import com.daltevan.smartshop.webservices.cocos.responseModel.PromotionList;
import com.daltevan.smartshop.webservices.cocos.responseModel.ShoppingList;

import kotlin.jvm.JvmSuppressWildcards;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface CocosServiceClient {

    /**
     * The token and ticket come from CocosServiceImpl's fields; Retrofit omits a header whose
     * argument is null.
     */
    @POST("CDE/")
    Call<GenericListResponse<ShoppingList>> shoppingLists(
                                                          @Header("msken_token") String mskenToken,
                                                          @Header("msken_ticket") String mskenTicket,
                                                          @Body CommonRequest body
    );

    /**
     * Same path and headers as shoppingLists; only the method named in the body and the element
     * type of the response differ.
     */
    @POST("CDE/")
    Call<GenericListResponse<PromotionList>> promotionList(
                                                          @Header("msken_token") String mskenToken,
                                                          @Header("msken_ticket") String mskenTicket,
                                                          @Body CommonRequest body
    );

    /**
     * Gson deserializes the list entries as MCoupon through the GenericListResponse wrapper.
     */
    @POST("CDE/")
    Call<GenericListResponse<MCoupon>> coupons(
                                                @Header("msken_token") String mskenToken,
                                                @Header("msken_ticket") String mskenTicket,
                                                @Body CommonRequest body);

    /**
     * The only endpoint whose response is a single-object wrapper rather than a list.
     */
    @POST("CDE/")
    Call<GenericObjectResponse<Mpay>> getMpayData(
                                                  @Header("msken_token") String mskenToken,
                                                  @Header("msken_ticket") String mskenTicket,
                                                  @Body CommonRequest body
    );

    /**
     * The response elements are typed Object, so Gson yields maps, lists or primitives for
     * whatever JSON the list holds.
     */
    @POST("CDE/")
    @JvmSuppressWildcards
    Call<GenericListResponse<Object>> postViewedPromos(
                                                       @Header("msken_token") String mskenToken,
                                                       @Header("msken_ticket") String mskenTicket,
                                                       @Body CommonRequest body
    );
}
