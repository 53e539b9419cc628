/*
 * Holds the fields of a request object for Gson to serialize, each under its @SerializedName key.
 */
package com.daltevan.smartshop.webservices.cocos.requestModel;

import com.google.gson.annotations.SerializedName;

/**
 * The body under "object" of a CDE request. Each method sets only the fields it sends; Gson leaves
 * out the null ones.
 */
public class RequestBody {
    @SerializedName("userId")
    private String userId;
    @SerializedName("username")
    private String username;
    @SerializedName("pan")
    private String pan;
    @SerializedName("token")
    private String token;
    /**
     * Boxed so that it stays null, and is left out, until its setter is called; a primitive int
     * would always be sent, as 0 by default.
     */
    @SerializedName("recomendation")
    private Integer recomendation;
    @SerializedName("action")
    private String action;
    @SerializedName("timeStamp")
    private String timeStamp;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Takes a primitive int, so this setter can never clear the field back to null.
     */
    public void setRecomendation(int recomendation) {
        this.recomendation = recomendation;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
