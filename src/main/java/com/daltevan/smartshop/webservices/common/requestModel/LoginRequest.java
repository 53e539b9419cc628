/*
 * Collects login credentials and client details as fields that Gson serializes. Four of them get
 * their keys from @SerializedName, while password and username have no annotation and take their
 * keys from Gson's field naming.
 */
package com.daltevan.smartshop.webservices.common.requestModel;

import com.google.gson.annotations.SerializedName;

public class LoginRequest
{
    @SerializedName(value = "app_code")
    private String appCode;

    @SerializedName(value = "country_code")
    private String countryCode;

    @SerializedName(value = "customer_ip")
    private String customerIp;

    private String password;

    /**
     * Held as a String rather than a number, so the caller supplies the day count already written
     * as text.
     */
    @SerializedName(value = "remember_me_days")
    private String rememberMeDays;

    /**
     * Like password, this field is keyed by its own name.
     */
    private String username;

    public LoginRequest()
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

    public String getCustomerIp()
    {
        return customerIp;
    }

    public String getPassword()
    {
        return password;
    }

    public String getRememberMeDays()
    {
        return rememberMeDays;
    }

    public String getUsername()
    {
        return username;
    }

    public void setAppCode(String appCode)
    {
        this.appCode = appCode;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public void setCustomerIp(String customerIp)
    {
        this.customerIp = customerIp;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setRememberMeDays(String rememberMeDays)
    {
        this.rememberMeDays = rememberMeDays;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }
}
