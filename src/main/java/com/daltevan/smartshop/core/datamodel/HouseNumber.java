/*
 * Gson data holder that maps the JSON keys house_number, hs_mid and ul_mid onto fields through
 * SerializedName, so the Java names can differ from the wire names.
 */
package com.daltevan.smartshop.core.datamodel;

import com.google.gson.annotations.SerializedName;

public class HouseNumber
{
    @SerializedName("house_number")
    private String houseNumber;

    /**
     * Declared as int, so a response without hs_mid leaves it at 0 rather than null.
     */
    @SerializedName("hs_mid")
    private int hsMid;

    @SerializedName("ul_mid")
    private String ulMid;

    public String getHouseNumber()
    {
        return houseNumber;
    }

    public int getHsMid()
    {
        return hsMid;
    }

    public String getUlMid()
    {
        return ulMid;
    }

    public void setHouseNumber(final String houseNumber)
    {
        this.houseNumber = houseNumber;
    }

    public void setHsMid(final int hsMid)
    {
        this.hsMid = hsMid;
    }

    public void setUlMid(final String ulMid)
    {
        this.ulMid = ulMid;
    }
}
