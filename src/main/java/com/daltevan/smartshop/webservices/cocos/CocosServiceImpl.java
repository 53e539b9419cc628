/*
 * Sends calls to the RPC service through CocosServiceClient. Each request is an envelope with the
 * verb "amqp_rpc" and an operation name, plus a body holding the caller's identifier and the CDE
 * token, while the SSO token and ticket go into headers. All three credentials are mutable fields
 * set through setters and read when a request is built, so values unset at that point are sent as
 * null. Each call goes to ServiceCallEnqueuer together with the caller's listener, which receives
 * the result.
 */
package com.daltevan.smartshop.webservices.cocos;

import app.network.ServiceCallEnqueuer;

import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.cocos.requestModel.CocosObject;
import com.daltevan.smartshop.webservices.cocos.requestModel.CommonRequest;
import com.daltevan.smartshop.webservices.cocos.requestModel.RequestBody;
import com.daltevan.smartshop.webservices.cocos.responseModel.GenericListResponse;
import com.daltevan.smartshop.webservices.cocos.responseModel.Promotion;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class CocosServiceImpl implements CocosServiceInterface {

    private final CocosServiceClient serviceClient;
    /**
     * SSO token, sent as the msken_token header on every call.
     */
    private String mTokenSSO;
    /**
     * CDE token, placed in each request body rather than in a header.
     */
    private String mTokenCDE;
    /**
     * Ticket, sent as the msken_ticket header on every call.
     */
    private String mTicket;

    public CocosServiceImpl(CocosServiceClient serviceClient) {
        this.serviceClient = serviceClient;
    }

    public void setTokenCde(String tokenCde) {
        mTokenCDE = tokenCde;
    }

    public void setTokenSSO(String tokenSSO) {
        this.mTokenSSO = tokenSSO;
    }

    public void setTicket(String ticket) {
        this.mTicket = ticket;
    }

    /**
     * Builds the shared envelope from the fixed verb and the operation name; each caller then
     * attaches its body through getObject().setBody before the call is enqueued.
     */
    private CommonRequest getCommonRequestByMethod(String method) {
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setVerb("amqp_rpc");
        CocosObject object = new CocosObject();
        object.setMethod(method);
        commonRequest.setObject(object);
        return commonRequest;
    }

    @Override
    public <T> void getShoppingList(String userId, OnServiceResultListener<T> onServiceResultListener) {
        // The method name selects the operation, because every endpoint shares one path.
        CommonRequest commonRequest = getCommonRequestByMethod("mm_get_user_shopping_lists");
        RequestBody requestBody = new RequestBody();
        requestBody.setUserId(userId);
        requestBody.setToken(mTokenCDE);
        commonRequest.getObject().setBody(requestBody);
        // The Call is created with the token and ticket values held now; a later setter call does
        // not affect it.
        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener,
                serviceClient.shoppingLists(mTokenSSO, mTicket, commonRequest));
    }

    @Override
    public <T> void getPromotionList(String username, OnServiceResultListener<T> onServiceResultListener) {
        // The promotion lookup identifies the user by username rather than by user id.
        CommonRequest commonRequest = getCommonRequestByMethod("targeted_offer_with_articlesinfo");
        RequestBody requestBody = new RequestBody();
        requestBody.setUsername(username);
        requestBody.setToken(mTokenCDE);
        commonRequest.getObject().setBody(requestBody);
        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener,
                serviceClient.promotionList(mTokenSSO, mTicket, commonRequest));

    }

    @Override
    public <T> void getCoupons(String username, OnServiceResultListener<T> onServiceResultListener) {
        // Same envelope and token handling as the other reads; only the method name differs.
        CommonRequest commonRequest = getCommonRequestByMethod("get_reserved_unburnt_coupons");
        RequestBody requestBody = new RequestBody();
        requestBody.setUsername(username);
        requestBody.setToken(mTokenCDE);
        commonRequest.getObject().setBody(requestBody);

        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener,
                serviceClient.coupons(mTokenSSO, mTicket, commonRequest));

    }

    @Override
    public <T> void getMpayData(String username, String pan, OnServiceResultListener<T> onServiceResultListener) {
        CommonRequest commonRequest = getCommonRequestByMethod("get_wallet_data");
        RequestBody requestBody = new RequestBody();
        // Of the two parameters, only pan is written into the body.
        requestBody.setPan(pan);
        requestBody.setToken(mTokenCDE);
        commonRequest.getObject().setBody(requestBody);
        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener,
                serviceClient.getMpayData(mTokenSSO, mTicket, commonRequest));


    }

    /**
     * Formats the current moment in the JVM's default time zone as year-month-day with 24-hour
     * time, without zone or milliseconds.
     */
    private String getCurrentTimestamp(){
        org.joda.time.format.DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        return dtf.print(DateTime.now().getMillis());
    }

    @Override
    public void postViewedPromos(Promotion promotion, String username, String action, OnServiceResultListener<GenericListResponse<Object>> onServiceResultListener) {
        CommonRequest commonRequest = getCommonRequestByMethod("customer_metrics");
        RequestBody requestBody = new RequestBody();
        // For this call the pan field carries the username.
        requestBody.setPan(username);
        // Reads the promotion's recommendation id, so a null promotion throws before any request
        // is made.
        requestBody.setRecomendation(promotion.getRecomendationId());
        requestBody.setAction(action);
        // The timestamp is taken when the request is built, not when it is sent.
        requestBody.setTimeStamp(getCurrentTimestamp());
        requestBody.setToken(mTokenCDE);

        commonRequest.getObject().setBody(requestBody);
        ServiceCallEnqueuer.enqueueWithListener(onServiceResultListener,
                serviceClient.postViewedPromos(mTokenSSO, mTicket, commonRequest));
    }


}
