/*
 * Declares the Retrofit HTTP contract for the account, store-location, address, terms and card
 * endpoints. Each method maps to one relative path, which Retrofit resolves against the base URL
 * of the instance that creates the client. Each method returns an unsent Call that goes out only
 * when it is executed or enqueued. Every method sends the msken_token header; ten of the sixteen
 * also send msken_ticket, and the body is serialized by whatever converter that Retrofit instance
 * uses.
 */
package com.daltevan.smartshop.webservices.common;

import com.daltevan.smartshop.core.datamodel.MercatorUser;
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
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface CommonServiceClient {
    /**
     * Sends only the token header, and posts the caller-built RegisterRequest unchanged as the
     * body.
     */
    @POST("SSO/account/new")
    Call<RegisterResponse> registerUser(
            @Header("msken_token") String token,
            @Body RegisterRequest body
    );

    /**
     * The response is decoded straight into MercatorUser, the same type the status endpoint
     * returns, so both results reach callers as one user model.
     */
    @POST("SSO/account/login")
    Call<MercatorUser> login(
            @Header("msken_token") String token,
            @Body LoginRequest body
    );

    /**
     * Needs both headers; the body carries the coordinates and the scanned-code flag that the
     * implementation copies in.
     */
    @POST("SSO/stores/nearby")
    Call<StoreLocation> getLocation(
            @Header("msken_token") String token,
            @Header("msken_ticket") String ticket,
            @Body LocationRequest body
    );

    /**
     * Returns the same StoreLocation type as the nearby lookup, so a result from either lookup can
     * be handled the same way.
     */
    @POST("SSO/stores/sapoeinfo")
    Call<StoreLocation> getLocationWithSapoe(
            @Header("msken_token") String token,
            @Header("msken_ticket") String ticket,
            @Body LocationRequestWithSapoe body
    );

    /**
     * The ticket is sent twice, once in this header and once inside the request body, which the
     * implementation fills from the same argument.
     */
    @POST("SSO/account/status")
    Call<MercatorUser> checkUserStatus(
            @Header("msken_token") String token,
            @Header("msken_ticket") String ticket,
            @Body UserStatusRequest body
    );

    /**
     * Token-only lookup. The header name comes from the annotation and not from the parameter
     * name, so renaming msken_token changes nothing on the wire.
     */
    @POST("SSO/streets")
    Call<AddressResponse> getAddress(@Header("msken_token") String msken_token, @Body AddressRequest request);

    /**
     * Token-only lookup whose body type is distinct from the street lookup's, though the two are
     * shaped alike.
     */
    @POST("SSO/addresses")
    Call<HouseNumberResponse> getHouseNumber(@Header("msken_token") String msken_token, @Body HouseNumberRequest request);

    @HTTP(method = "DELETE", path= "SSO/account/password", hasBody = true)
    Call<ResetPassResponse> resetPassword(@Header("msken_token") String token, @Body ResetPassRequest request);

    /**
     * Both headers plus a body holding the app code and user id, the same body type the confirm
     * endpoint uses.
     */
    @POST("SSO/account/authorization/status")
    Call<AuthorizationStatusResponse> checkUserAuthorizationStatus(@Header("msken_token") String msken_token, @Header("msken_ticket") String msken_ticket, @Body UserAuthorizationStatusRequest request);

    /**
     * Declares the ticket before the token, the reverse of every other method. Retrofit binds
     * headers by annotation name, so the request is unchanged, but a caller passing the token
     * first would swap the two values.
     */
    @POST("SSO/account/authorization/confirm")
    Call<AuthorizationConfirmResponse> setAuthorization(@Header("msken_ticket") String msken_ticket, @Header("msken_token") String msken_token, @Body UserAuthorizationStatusRequest request);

    /**
     * Token only; the caller-built TermsRequest is posted as is.
     */
    @POST("SSO/applications/terms")
    Call<TermsResponse> getApplicationTerms(@Header("msken_token") String token, @Body TermsRequest request);

    /**
     * This and the next four card endpoints share the CardConnectRequest body type and both
     * headers, differing only in path and response type.
     */
    @POST("SSO/pikacards/status")
    Call<CardStatusResponse> checkCardConnectionStatus(@Header("msken_token") String token, @Header("msken_ticket") String ticket, @Body CardConnectRequest cardConnectRequest);

    /**
     * Response is decoded into CardConnectionResponse.
     */
    @POST("SSO/pikacards/authorization/start")
    Call<CardConnectionResponse> cardConnectionStart(@Header("msken_token") String token, @Header("msken_ticket") String ticket, @Body CardConnectRequest cardConnectRequest);

    /**
     * Response is decoded into CardConnectionFinishResponse.
     */
    @POST("SSO/pikacards/authorization/complete")
    Call<CardConnectionFinishResponse> cardConnectionFinish(@Header("msken_token") String token, @Header("msken_ticket") String ticket, @Body CardConnectRequest cardConnectRequest);

    /**
     * Response is decoded into CardTransferResponse.
     */
    @POST("SSO/pikacards/transfer")
    Call<CardTransferResponse> transferAlreadyConnectedCard(@Header("msken_token") String token, @Header("msken_ticket") String ticket, @Body CardConnectRequest cardConnectRequest);

    /**
     * Response is decoded into CardSynchronizeResponse.
     */
    @POST("SSO/pikacards/synchronize")
    Call<CardSynchronizeResponse> synchronizeCard(@Header("msken_token") String token, @Header("msken_ticket") String ticket, @Body CardConnectRequest cardConnectRequest);
}
