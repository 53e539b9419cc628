/*
 * Wraps one string that is sent or read under the JSON key sap_oe; it stays null until setSapoe or
 * Gson fills it.
 */
package com.daltevan.smartshop.webservices.common.requestModel;

import com.google.gson.annotations.SerializedName;

public class LocationRequestWithSapoe
{
    @SerializedName("sap_oe")
    private String sapoe;

    public LocationRequestWithSapoe()
    {

    }

    public String getSapoe()
    {
        return sapoe;
    }

    public void setSapoe(String sapoe)
    {
        this.sapoe = sapoe;
    }
}
