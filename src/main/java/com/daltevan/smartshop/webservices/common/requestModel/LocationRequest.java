/*
 * Builds a location payload from latitude and longitude strings, plus a type derived from whether
 * a code was scanned.
 */
package com.daltevan.smartshop.webservices.common.requestModel;

import com.google.gson.annotations.SerializedName;

public class LocationRequest
{
    /**
     * Gson skips static fields, so these constants never appear in the JSON; only their values
     * reach the type key.
     */
    private final static String TYPE_GPS = "gps";
    private final static String TYPE_QR  = "qr";

    @SerializedName("geo_latitu")
    private String  geoLat;

    @SerializedName("geo_longit")
    private String  geoLong;

    @SerializedName("type")
    private String  type;

    @SerializedName("scanned_code")
    private boolean isScannedCode;

    public LocationRequest()
    {

    }

    /**
     * Sets type and the flag together so they stay consistent: true gives qr and false gives gps.
     * If this is never called, type stays null and the flag stays false.
     */
    public void setScannedCode(boolean scannedCode)
    {
        this.type          = scannedCode ? TYPE_QR : TYPE_GPS;
        this.isScannedCode = scannedCode;
    }

    public String getGeoLat()
    {
        return geoLat;
    }

    public String getGeoLong()
    {
        return geoLong;
    }

    public String getType()
    {
        return type;
    }

    public boolean isScannedCode()
    {
        return isScannedCode;
    }

    public void setGeoLat(String geoLat)
    {
        this.geoLat = geoLat;
    }

    public void setGeoLong(String geoLong)
    {
        this.geoLong = geoLong;
    }
}
