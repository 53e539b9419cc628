/*
 * Generic envelope for list replies: Gson fills data with elements of T, plus a numeric status and
 * its text. Because T is erased at runtime, parsing needs a full parameterized type, or the
 * elements arrive as generic maps.
 */
package com.daltevan.smartshop.webservices.cocos.responseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenericListResponse<T> {

    @SerializedName("data")
    private List<T> data;

    @SerializedName("status")
    private Integer status;

    @SerializedName("statusText")
    private String statusText;

    public List<T> getData() {
        return data;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }
}
