/*
 * Gson fills addressList from the streets key. There is no setter, so only deserialization sets
 * it, and it stays null if the key is missing.
 */
package com.daltevan.smartshop.webservices.common.responseModel;

import com.daltevan.smartshop.core.datamodel.Address;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressResponse
{
    @SerializedName("streets")
    List<Address> addressList;

    public AddressResponse()
    {

    }

    public List<Address> getAddressList()
    {
        return addressList;
    }
}
