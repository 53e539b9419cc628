/*
 * Carries a country code and a search term as a JSON body that Gson maps to the keys country_code
 * and search_term; both stay null until they are set.
 */
package com.daltevan.smartshop.webservices.common.requestModel;

import com.google.gson.annotations.SerializedName;

public class AddressRequest
{
    @SerializedName("country_code")
    private String countryCode;
    /**
     * The Java field is named search, but its JSON key is search_term.
     */
    @SerializedName("search_term")
    private String search;

    public AddressRequest()
    {

    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public String getSearch()
    {
        return search;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public void setSearch(String search)
    {
        this.search = search;
    }
}
