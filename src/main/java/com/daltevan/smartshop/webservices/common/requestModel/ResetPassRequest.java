/*
 * Gson writes the three fields by reflection under their SerializedName keys; callers fill them
 * through the setters, since the class has no getters.
 */
package com.daltevan.smartshop.webservices.common.requestModel;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the password reset, keyed by username, app and country.
 */
public class ResetPassRequest
{
    @SerializedName("app_code")
    private String appCode;

    @SerializedName("country_code")
    private String countryCode;

    /**
     * Sent under "username", the account name the reset is for.
     */
    @SerializedName("username")
    private String username;

    public void setAppCode(String appCode)
    {
        this.appCode = appCode;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }
}
