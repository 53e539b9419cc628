/*
 * Holds eight string values for a card connection request. Each is mapped by @SerializedName to
 * the JSON key that Gson reads and writes, so renaming a Java field leaves the wire format
 * unchanged.
 */
package com.daltevan.smartshop.webservices.common.requestModel;

import com.google.gson.annotations.SerializedName;

public class CardConnectRequest
{
    @SerializedName("authorization_code")
    private String authorizationCode;

    @SerializedName("authorization_type")
    private String authorizationType;

    /**
     * The Java name cardCode maps to the key pika_card, so getCardCode and setCardCode read and
     * write that key.
     */
    @SerializedName("pika_card")
    private String cardCode;

    @SerializedName("card_id")
    private String cardId;

    @SerializedName("code")
    private String code;

    @SerializedName("guid")
    private String guid;

    @SerializedName("portal_code")
    private String portalCode;

    /**
     * userId maps to subject_id, the same key that UserAuthorizationStatusRequest uses for its
     * userId and that RegisterResponse reads as subjectId.
     */
    @SerializedName("subject_id")
    private String userId;

    /**
     * Gson can build the object through this no-argument constructor, which leaves every field
     * null until JSON or a setter fills it.
     */
    public CardConnectRequest()
    {

    }

    public String getAuthorizationCode()
    {
        return authorizationCode;
    }

    public String getAuthorizationType()
    {
        return authorizationType;
    }

    public String getCardCode()
    {
        return cardCode;
    }

    public String getCardId()
    {
        return cardId;
    }

    public String getCode()
    {
        return code;
    }

    public String getGuid()
    {
        return guid;
    }

    public String getPortalCode()
    {
        return portalCode;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setAuthorizationCode(String authorizationCode)
    {
        this.authorizationCode = authorizationCode;
    }

    public void setAuthorizationType(String authorizationType)
    {
        this.authorizationType = authorizationType;
    }

    public void setCardCode(String cardCode)
    {
        this.cardCode = cardCode;
    }

    public void setCardId(String cardId)
    {
        this.cardId = cardId;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setGuid(String guid)
    {
        this.guid = guid;
    }

    public void setPortalCode(String portalCode)
    {
        this.portalCode = portalCode;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }
}
