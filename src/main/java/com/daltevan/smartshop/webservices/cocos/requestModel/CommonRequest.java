/*
 * Wraps a CocosObject with a verb string to form the outer request envelope, which Gson writes
 * under the keys "object" and "verb". Both fields stay null until set.
 */
package com.daltevan.smartshop.webservices.cocos.requestModel;

import com.google.gson.annotations.SerializedName;

public class CommonRequest {
    @SerializedName("object")
    private CocosObject object;

    @SerializedName("verb")
    private String verb;

    public CocosObject getObject() {
        return object;
    }

    public String getVerb() {
        return verb;
    }

    public void setObject(CocosObject object) {
        this.object = object;
    }

    public void setVerb(String verb) {
        this.verb = verb;
    }
}
