/*
 * Defines the asynchronous service API for account, location, address, terms and card operations.
 * Every method returns void and reports its outcome only through the OnServiceResultListener
 * passed as the last argument. The type parameter T is chosen by the caller for each call and is
 * not tied to any response type in these signatures. Some methods take ready-made request objects;
 * others take plain values, and the implementation builds the body from them.
 */
package com.daltevan.smartshop.webservices.common;

import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.common.requestModel.AddressRequest;
import com.daltevan.smartshop.webservices.common.requestModel.CardConnectRequest;
import com.daltevan.smartshop.webservices.common.requestModel.HouseNumberRequest;
import com.daltevan.smartshop.webservices.common.requestModel.RegisterRequest;
import com.daltevan.smartshop.webservices.common.requestModel.ResetPassRequest;
import com.daltevan.smartshop.webservices.common.requestModel.TermsRequest;

/**
 * The token and ticket are not part of this contract, except for the explicit ticket argument of
 * checkUserStatus. Implementations must supply them, as CommonServiceImpl does through its own
 * setToken and setTicket, which code holding only this interface cannot reach.
 */
public interface CommonServiceInterface {

    <T> void register(RegisterRequest request, final OnServiceResultListener<T> onServiceResultListener);

    <T> void login(String username, String password, boolean rememberMe, final OnServiceResultListener<T> onServiceResultListener);

    <T> void getLocation(String long_, String lat, boolean qr, final OnServiceResultListener<T> onServiceResultListener);

    <T> void getLocationWithSapoe(String sapoe, OnServiceResultListener<T> onServiceResultListener);

    <T> void checkUserStatus(final String ticket,final boolean getPikaData, final OnServiceResultListener<T> onServiceResultListener);

    <T> void getAddress(final AddressRequest addressRequest, final OnServiceResultListener<T> onServiceResultListener);

    <T> void getHouseNumber(final HouseNumberRequest houseNumberRequest, final OnServiceResultListener<T> onServiceResultListener);

    <T> void resetPassword(final ResetPassRequest resetPassRequest, final OnServiceResultListener<T> onServiceResultListener);

    <T> void checkUserAuthorizationStatus(String salusId, final OnServiceResultListener<T> onServiceResultListener);

    <T> void setAuthorization(String salusId, final OnServiceResultListener<T> onServiceResultListener);

    <T> void getApplicationTerms(TermsRequest termsRequest, OnServiceResultListener<T> onServiceResultListener);

    <T> void checkCardConnectionStatus(CardConnectRequest cardConnectRequest, final OnServiceResultListener<T> onServiceResultListener);

    <T> void cardConnectionStart(CardConnectRequest cardConnectRequest, final OnServiceResultListener<T> onServiceResultListener);

    <T> void cardConnectionFinish(CardConnectRequest cardConnectRequest, final OnServiceResultListener<T> onServiceResultListener);

    <T> void transferAlreadyConnectedCard(CardConnectRequest cardConnectRequest, final OnServiceResultListener<T> onServiceResultListener);

    <T> void synchronizeCard(CardConnectRequest cardConnectRequest, final OnServiceResultListener<T> onServiceResultListener);
}
