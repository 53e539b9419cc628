/*
 * Contract for the RPC service calls: four generic reads whose listener type the caller chooses,
 * and one write that reports a list of untyped objects. Implementations deliver their results to
 * the supplied listener instead of returning them.
 */
package com.daltevan.smartshop.webservices.cocos;

import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.cocos.responseModel.GenericListResponse;
import com.daltevan.smartshop.webservices.cocos.responseModel.Promotion;

public interface CocosServiceInterface {

    <T> void getShoppingList(String storeId, OnServiceResultListener<T> onServiceResult);

    <T> void getPromotionList(String storeId, OnServiceResultListener<T> onServiceResult);

    <T> void getCoupons(String code, OnServiceResultListener<T> onServiceResult);

    <T> void getMpayData(String userId, String pan, OnServiceResultListener<T> onServiceResult);

    void postViewedPromos(Promotion promotion, String username, String action, OnServiceResultListener<GenericListResponse<Object>> onServiceResultListener);

}
