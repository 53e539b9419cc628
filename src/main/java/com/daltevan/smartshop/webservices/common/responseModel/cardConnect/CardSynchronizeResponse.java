/*
 * Holds the JSON reply of a card synchronize call: a status string, an error string and a card
 * parsed into a PikaCard.
 */
package com.daltevan.smartshop.webservices.common.responseModel.cardConnect;

import com.daltevan.smartshop.core.datamodel.PikaCard;
import com.google.gson.annotations.SerializedName;

public class CardSynchronizeResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("error")
    private String error;

    /**
     * The card arrives under the JSON key kartica, not under pika_card as in
     * CardConnectionFinishResponse.
     */
    @SerializedName("kartica")
    private PikaCard card;

    public PikaCard getCard() {
        return card;
    }

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }

    public void setCard(PikaCard card) {
        this.card = card;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
