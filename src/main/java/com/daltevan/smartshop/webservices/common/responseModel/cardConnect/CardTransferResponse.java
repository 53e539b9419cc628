/*
 * Holds the JSON reply of a card transfer call as five strings, each filled by Gson from its
 * @SerializedName key and left null when that key is absent. Unlike the connection replies, it has
 * no card object and no authorization_type.
 */
package com.daltevan.smartshop.webservices.common.responseModel.cardConnect;

import com.google.gson.annotations.SerializedName;

public class CardTransferResponse {

    @SerializedName("card_id")
    private String cardId;

    @SerializedName("portal_code")
    private String portalCode;

    /**
     * Status and error are kept as raw strings, and no code here interprets or checks their
     * values.
     */
    @SerializedName("status_code")
    private String statusCode;

    @SerializedName("subject_id")
    private String subjectId;

    @SerializedName("error")
    private String error;

    public String getCardId() {
        return cardId;
    }

    public String getError() {
        return error;
    }

    public String getPortalCode() {
        return portalCode;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setPortalCode(String portalCode) {
        this.portalCode = portalCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
