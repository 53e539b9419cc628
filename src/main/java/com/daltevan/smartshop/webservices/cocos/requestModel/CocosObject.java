/*
 * Holds the inner payload of a request: a method string and a body of any type, which Gson writes
 * under "body" from its runtime class.
 */
package com.daltevan.smartshop.webservices.cocos.requestModel;

import com.google.gson.annotations.SerializedName;

public class CocosObject {
    @SerializedName("body")
    private Object body;
    @SerializedName("method")
    private String method;

    public Object getBody() {
        return body;
    }

    public String getMethod() {
        return method;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
