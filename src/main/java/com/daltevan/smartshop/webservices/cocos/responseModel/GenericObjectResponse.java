/*
 * Gson reads the payload into data, resolving T from the full generic type given at parse time;
 * status and statusText stay null when they are absent.
 */
package com.daltevan.smartshop.webservices.cocos.responseModel;

import com.google.gson.annotations.SerializedName;

/**
 * Generic envelope for single-object responses, the twin of GenericListResponse.
 */
public class GenericObjectResponse<T> {

    @SerializedName("data")
    private T data;

    @SerializedName("status")
    private Integer status;

    @SerializedName("statusText")
    private String statusText;

    public T getData() {
        return data;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }
}
