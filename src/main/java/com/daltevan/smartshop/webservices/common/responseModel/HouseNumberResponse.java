/*
 * Gson fills houseNumberList from the reply's "addresses" array; if that key is absent, the field
 * and the getter's result stay null.
 */
package com.daltevan.smartshop.webservices.common.responseModel;

import com.daltevan.smartshop.core.datamodel.HouseNumber;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseNumberResponse
{
    @SerializedName("addresses")
    List<HouseNumber> houseNumberList;

    public List<HouseNumber> getHouseNumberList()
    {
        return houseNumberList;
    }
}
