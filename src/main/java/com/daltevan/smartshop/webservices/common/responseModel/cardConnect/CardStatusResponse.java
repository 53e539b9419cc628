/*
 * Holds the JSON reply of a card status query, with Gson filling each field from its
 * @SerializedName key. Unlike CardConnectionFinishResponse, pika_card is read here as a String
 * rather than a PikaCard, so the reply must carry that key as a JSON string for parsing to
 * succeed.
 */
package com.daltevan.smartshop.webservices.common.responseModel.cardConnect;

import com.google.gson.annotations.SerializedName;

public class CardStatusResponse {

    @SerializedName("status_code")
    private String statusCode;

    @SerializedName("card_id")
    private String cardId;

    @SerializedName("portal_code")
    private String portalCode;

    @SerializedName("subject_id")
    private String subjectId;

    @SerializedName("pika_card")
    private String pikaCard;

    /**
     * The Java name guid differs from the JSON key card_request_guid; getGuid and setGuid read and
     * write this field.
     */
    @SerializedName("card_request_guid")
    private String guid;

    /**
     * This is a primitive boolean, so a reply without this key yields false rather than null. Its
     * getter is isCardBoundToOtherUser, while its setter drops the "is" and is named
     * setCardBoundToOtherUser.
     */
    @SerializedName("is_card_bound_to_other_user")
    private boolean isCardBoundToOtherUser;

    public String getCardId() {
        return cardId;
    }

    public String getGuid() {
        return guid;
    }

    public String getPikaCard() {
        return pikaCard;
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

    public boolean isCardBoundToOtherUser() {
        return isCardBoundToOtherUser;
    }

    public void setCardBoundToOtherUser(boolean cardBoundToOtherUser) {
        isCardBoundToOtherUser = cardBoundToOtherUser;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setPikaCard(String pikaCard) {
        this.pikaCard = pikaCard;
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
