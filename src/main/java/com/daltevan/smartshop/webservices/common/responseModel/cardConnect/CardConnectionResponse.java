/*
 * Holds the JSON reply of a card connection call as plain strings keyed by @SerializedName. It
 * carries the same card_id, portal_code, subject_id, status_code and error keys as
 * CardConnectionFinishResponse, plus authorization_type, but has no card object.
 */
package com.daltevan.smartshop.webservices.common.responseModel.cardConnect;

import com.google.gson.annotations.SerializedName;

public class CardConnectionResponse {

    @SerializedName("card_id")
    private String cardId;

    @SerializedName("portal_code")
    private String portalCode;

    /**
     * Among the card connection models shown, authorization_type appears only in this reply. Like
     * every field here, it stays null when the key is missing from the JSON.
     */
    @SerializedName("authorization_type")
    private String authorizationType;

    @SerializedName("subject_id")
    private String subjectId;

    @SerializedName("status_code")
    private String statusCode;

    @SerializedName("error")
    private String error;

    public String getAuthorizationType() {
        return authorizationType;
    }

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

    public void setAuthorizationType(String authorizationType) {
        this.authorizationType = authorizationType;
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
