/*
 * Builds a status query from app and country codes, a ticket string and a flag, each mapped to its
 * JSON key by @SerializedName.
 */
package com.daltevan.smartshop.webservices.common.requestModel;

import com.google.gson.annotations.SerializedName;

public class UserStatusRequest
{
    @SerializedName("app_code")
    private String  appCode;

    @SerializedName("country_code")
    private String  countryCode;

    /**
     * A primitive boolean, so it holds false until setGetPikaData is called and can never be null,
     * unlike the string fields.
     */
    @SerializedName("get_pika_data")
    private boolean isGetPikaData;

    @SerializedName("ticket")
    private String  ticket;

    public UserStatusRequest()
    {
    }

    public String getAppCode()
    {
        return appCode;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public String getTicket()
    {
        return ticket;
    }

    public boolean isGetPikaData()
    {
        return isGetPikaData;
    }

    public void setAppCode(String appCode)
    {
        this.appCode = appCode;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    /**
     * Gson reads and writes the field directly, so this setter only matters to Java callers.
     */
    public void setGetPikaData(boolean isGetPikaData)
    {
        this.isGetPikaData = isGetPikaData;
    }

    public void setTicket(String ticket)
    {
        this.ticket = ticket;
    }
}
