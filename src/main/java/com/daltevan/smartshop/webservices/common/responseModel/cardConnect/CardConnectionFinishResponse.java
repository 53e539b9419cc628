/*
 * Holds the JSON reply of a card connection finish call, which Gson fills from the snake_case keys
 * in each @SerializedName. The nested pika_card object is parsed into a PikaCard, and the getters
 * and setters only read and write the fields.
 */
package com.daltevan.smartshop.webservices.common.responseModel.cardConnect;

import com.daltevan.smartshop.core.datamodel.PikaCard;
import com.google.gson.annotations.SerializedName;

public class CardConnectionFinishResponse {

    /**
     * Gson matches on the annotation string, not on the Java field name. Renaming a field changes
     * nothing, but editing the string changes which JSON key fills it; a key absent from the reply
     * leaves its field null.
     */
    @SerializedName("card_id")
    private String cardId;

    @SerializedName("portal_code")
    private String portalCode;

    @SerializedName("subject_id")
    private String subjectId;

    @SerializedName("status_code")
    private String statusCode;

    @SerializedName("error")
    private String error;

    @SerializedName("pika_card")
    private PikaCard card;


    public PikaCard getCard() {
        return card;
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

    public void setCard(PikaCard card) {
        this.card = card;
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
