package com.daltevan.smartshop.webservices.common.requestModel;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the house number lookup for one street (its ul_mid).
 */
public class HouseNumberRequest
{
    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("ul_mid")
    private String ulMid;

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public void setUlMid(String ulMid)
    {
        this.ulMid = ulMid;
    }
}
