package com.daltevan.smartshop.webservices.common.requestModel;

import com.google.gson.annotations.SerializedName;

/**
 * The "user_data" object of RegisterRequest: the new account's data, filled in by RegisterFragment.
 * The e-mail address is also the username of the account.
 */
public class RegisterUserDataRequest
{
    @SerializedName("app_code")
    private String appCode;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("email")
    private String email;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("password")
    private String password;

    public void setAppCode(String appCode)
    {
        this.appCode = appCode;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }
}
