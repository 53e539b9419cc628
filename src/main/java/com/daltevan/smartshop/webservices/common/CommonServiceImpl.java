/*
 * Adapts the Retrofit client to the listener-based service interface. Each method either builds a
 * request body from plain arguments or takes a ready-made one. It then adds the token and ticket
 * held in this instance's fields, creates the Call, and passes it with the listener to
 * ServiceCallEnqueuer, returning nothing itself. setToken and setTicket must run before the
 * methods that send those values; until then the fields are null, and null is what gets passed.
 * checkUserStatus differs: it sends the ticket given as its argument instead of the stored one.
 */
package com.daltevan.smartshop.webservices.common;

import app.network.ServiceCallEnqueuer;

import com.daltevan.smartshop.core.datamodel.MercatorUser;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.cocos.responseModel.StoreLocation;
import com.daltevan.smartshop.webservices.common.requestModel.AddressRequest;
import com.daltevan.smartshop.webservices.common.requestModel.CardConnectRequest;
import com.daltevan.smartshop.webservices.common.requestModel.HouseNumberRequest;
import com.daltevan.smartshop.webservices.common.requestModel.LocationRequest;
import com.daltevan.smartshop.webservices.common.requestModel.LocationRequestWithSapoe;
import com.daltevan.smartshop.webservices.common.requestModel.LoginRequest;
import com.daltevan.smartshop.webservices.common.requestModel.RegisterRequest;
import com.daltevan.smartshop.webservices.common.requestModel.ResetPassRequest;
import com.daltevan.smartshop.webservices.common.requestModel.TermsRequest;
import com.daltevan.smartshop.webservices.common.requestModel.UserAuthorizationStatusRequest;
import com.daltevan.smartshop.webservices.common.requestModel.UserStatusRequest;
import com.daltevan.smartshop.webservices.common.responseModel.AddressResponse;
import com.daltevan.smartshop.webservices.common.responseModel.AuthorizationConfirmResponse;
import com.daltevan.smartshop.webservices.common.responseModel.AuthorizationStatusResponse;
import com.daltevan.smartshop.webservices.common.responseModel.HouseNumberResponse;
import com.daltevan.smartshop.webservices.common.responseModel.RegisterResponse;
import com.daltevan.smartshop.webservices.common.responseModel.ResetPassResponse;
import com.daltevan.smartshop.webservices.common.responseModel.TermsResponse;
import com.daltevan.smartshop.webservices.common.responseModel.cardConnect.CardConnectionFinishResponse;
import com.daltevan.smartshop.webservices.common.responseModel.cardConnect.CardConnectionResponse;
import com.daltevan.smartshop.webservices.common.responseModel.cardConnect.CardStatusResponse;
import com.daltevan.smartshop.webservices.common.responseModel.cardConnect.CardSynchronizeResponse;
import com.daltevan.smartshop.webservices.common.responseModel.cardConnect.CardTransferResponse;

import retrofit2.Call;

public class CommonServiceImpl implements CommonServiceInterface {

    /**
     * The only route to the network; every method here creates its Call through this client.
     */
    private final CommonServiceClient serviceClient;

    /**
     * Session values read each time a method creates its Call. The constructor does not set them,
     * so they stay null until the setters run.
     */
    private String mTicket;
    private String mToken;

    public CommonServiceImpl(final CommonServiceClient serviceClient) {
        this.serviceClient = serviceClient;
    }

    /**
     * Passes the caller's body unchanged and sends only the token.
     */
    @Override
    public <T> void register(RegisterRequest request, OnServiceResultListener<T> onServiceResultListener) {
        Call<RegisterResponse> call = serviceClient.registerUser(mToken, request);
        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener, call);
    }

    /**
     * Callers supply only the credentials and the flag; the app and country codes are filled in
     * from AppConstants.
     */
    @Override
    public <T> void login(final String username, final String password, boolean rememberMe, final OnServiceResultListener<T> onServiceResultListener) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUsername(username);
        loginRequest.setPassword(password);
        loginRequest.setAppCode(AppConstants.APP_CODE);
        loginRequest.setCountryCode(AppConstants.COUNTRY_CODE);
        // When rememberMe is false the field is never set, so the body carries whatever
        // LoginRequest holds by default.
        if (rememberMe) {
            loginRequest.setRememberMeDays("1");
        }

        // Sent with the token only; the stored ticket is not used for login.
        final Call<MercatorUser> call = serviceClient.login(mToken, loginRequest);

        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener, call);
    }

    /**
     * Longitude comes first in the parameter list. For example, getLocation("19.8", "45.2", false,
     * l) sets GeoLong to "19.8" and GeoLat to "45.2", so swapping the arguments swaps the
     * coordinates.
     */
    @Override
    public <T> void getLocation(String long_, String lat, boolean qr, final OnServiceResultListener<T> onServiceResultListener) {
        LocationRequest loginRequest = new LocationRequest();
        // The qr flag is copied into the body as the scanned-code flag.
        loginRequest.setScannedCode(qr);
        loginRequest.setGeoLat(lat);
        loginRequest.setGeoLong(long_);

        final Call<StoreLocation> call = serviceClient.getLocation(mToken, mTicket, loginRequest);
        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener, call);
    }

    @Override
    public <T> void getLocationWithSapoe(String sapoe, OnServiceResultListener<T> onServiceResultListener) {
        // The local name is reused from login, but the object is a LocationRequestWithSapoe
        // holding only the sapoe value.
        LocationRequestWithSapoe loginRequest = new LocationRequestWithSapoe();
        loginRequest.setSapoe(sapoe);

        // Sends the stored token and ticket with the body.
        final Call<StoreLocation> call = serviceClient.getLocationWithSapoe(mToken, mTicket, loginRequest);
        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener, call);
    }

    /**
     * The ticket argument goes into both the body and the header. mTicket is neither read nor
     * updated here, so this call works before setTicket has run.
     */
    @Override
    public <T> void checkUserStatus(final String ticket, final boolean getPikaData, final OnServiceResultListener<T> onServiceResultListener) {
        UserStatusRequest userStatusRequest = new UserStatusRequest();
        userStatusRequest.setAppCode(AppConstants.APP_CODE);
        userStatusRequest.setCountryCode(AppConstants.COUNTRY_CODE);
        userStatusRequest.setTicket(ticket);
        // getPikaData is forwarded as given; the body also carries the app and country codes.
        userStatusRequest.setGetPikaData(getPikaData);

        final Call<MercatorUser> call = serviceClient.checkUserStatus(mToken, ticket, userStatusRequest);
        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener, call);
    }

    @Override
    public <T> void getAddress(final AddressRequest addressRequest, final OnServiceResultListener<T> onServiceResultListener) {
        Call<AddressResponse> call = serviceClient.getAddress(mToken, addressRequest);
        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener, call);
    }

    @Override
    public <T> void getHouseNumber(final HouseNumberRequest houseNumberRequest, final OnServiceResultListener<T> onServiceResultListener) {
        Call<HouseNumberResponse> call = serviceClient.getHouseNumber(mToken, houseNumberRequest);
        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener, call);
    }

    @Override
    public <T> void resetPassword(final ResetPassRequest resetPassRequest, final OnServiceResultListener<T> onServiceResultListener) {
        Call<ResetPassResponse> call = serviceClient.resetPassword(mToken, resetPassRequest);
        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener, call);
    }

    /**
     * Builds a body with the app code and salusId as the user id. Unlike login and the status
     * check, no country code is set.
     */
    @Override
    public <T> void checkUserAuthorizationStatus(final String salusId, final OnServiceResultListener<T> onServiceResultListener) {
        UserAuthorizationStatusRequest authorizationStatusRequest = new UserAuthorizationStatusRequest();
        authorizationStatusRequest.setAppCode(AppConstants.APP_CODE);
        authorizationStatusRequest.setUserId(salusId);

        // Sends the stored token and ticket.
        Call<AuthorizationStatusResponse> call = serviceClient.checkUserAuthorizationStatus(mToken, mTicket, authorizationStatusRequest);
        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener, call);
    }

    /**
     * Builds the same body as the status check; only the endpoint and response type differ.
     */
    @Override
    public <T> void setAuthorization(final String salusId, final OnServiceResultListener<T> onServiceResultListener) {
        UserAuthorizationStatusRequest authorizationStatusRequest = new UserAuthorizationStatusRequest();
        authorizationStatusRequest.setAppCode(AppConstants.APP_CODE);
        authorizationStatusRequest.setUserId(salusId);

        // mTicket is passed first because the client declares the ticket parameter before the
        // token. Reordering these arguments to match the other methods would send each value under
        // the wrong header.
        Call<AuthorizationConfirmResponse> call = serviceClient.setAuthorization(mTicket, mToken, authorizationStatusRequest);
        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener, call);
    }



    @Override
    public <T> void getApplicationTerms(TermsRequest termsRequest, final OnServiceResultListener<T> onServiceResultListener) {
        // Pass-through with the token only.
        Call<TermsResponse> call = serviceClient.getApplicationTerms(mToken, termsRequest);
        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener, call);
    }

    @Override
    public <T> void checkCardConnectionStatus(final CardConnectRequest cardConnectRequest, final OnServiceResultListener<T> onServiceResultListener) {
        // This and the four card methods below forward the caller-built request unchanged with
        // both stored session values.
        Call<CardStatusResponse> call = serviceClient.checkCardConnectionStatus(mToken, mTicket, cardConnectRequest);
        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener, call);
    }

    @Override
    public <T> void cardConnectionStart(final CardConnectRequest cardConnectRequest, final OnServiceResultListener<T> onServiceResultListener) {
        // Response type is CardConnectionResponse.
        Call<CardConnectionResponse> call = serviceClient.cardConnectionStart(mToken, mTicket, cardConnectRequest);
        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener, call);
    }

    @Override
    public <T> void cardConnectionFinish(final CardConnectRequest cardConnectRequest, final OnServiceResultListener<T> onServiceResultListener) {
        // Response type is CardConnectionFinishResponse.
        Call<CardConnectionFinishResponse> call = serviceClient.cardConnectionFinish(mToken, mTicket, cardConnectRequest);
        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener, call);
    }

    @Override
    public <T> void transferAlreadyConnectedCard(final CardConnectRequest cardConnectRequest, final OnServiceResultListener<T> onServiceResultListener) {
        // Response type is CardTransferResponse.
        Call<CardTransferResponse> call = serviceClient.transferAlreadyConnectedCard(mToken, mTicket, cardConnectRequest);
        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener, call);
    }

    @Override
    public <T> void synchronizeCard(final CardConnectRequest cardConnectRequest, final OnServiceResultListener<T> onServiceResultListener) {
        // Response type is CardSynchronizeResponse.
        Call<CardSynchronizeResponse> call = serviceClient.synchronizeCard(mToken, mTicket, cardConnectRequest);
        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener, call);
    }

    /**
     * Affects only calls created afterwards; a Call already created keeps the ticket string it was
     * given.
     */
    public void setTicket(String ticket) {
        this.mTicket = ticket;
    }
    /**
     * Same rule as setTicket. Nothing here rejects null, so passing null leaves later calls
     * sending a null token.
     */
    public void setToken(String token) {
        this.mToken = token;
    }
}
