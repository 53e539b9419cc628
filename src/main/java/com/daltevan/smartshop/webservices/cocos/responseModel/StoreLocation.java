/*
 * Store record parsed from JSON that serves as the app's Location, exposing the description and
 * the site number (read from the "site" key) through that interface. Coordinates, address and
 * status stay as text, and the store code is an int.
 */
package com.daltevan.smartshop.webservices.cocos.responseModel;

import androidx.annotation.NonNull;

import com.daltevan.smartshop.core.datamodel.Location;
import com.google.gson.annotations.SerializedName;

public class StoreLocation implements Location {
    @SerializedName("address")
    private String address;

    @SerializedName("description")
    private String description;

    /**
     * The coordinates come from the keys "geo_latitu" and "geo_longit" as strings. Convert them,
     * e.g. Double.parseDouble("48.2"), before use on a map, and expect an exception on null or
     * malformed text.
     */
    @SerializedName("geo_latitu")
    private String geoLat;

    @SerializedName("geo_longit")
    private String geoLong;

    @SerializedName("pos_provider")
    private String posProvider;

    @SerializedName("post_name")
    private String postName;

    @SerializedName("postal_code")
    private String postalCode;

    /**
     * Primitive long filled from "site"; a missing key leaves it at 0.
     */
    @SerializedName("site")
    private long sapoe;

    @SerializedName("status")
    private String status;

    /**
     * The store brand, a Store code (the map marker and the theme follow it).
     */
    @SerializedName("store_code")
    private int storeCode;

    public String getAddress() {
        return address;
    }

    @NonNull
    @Override
    public String getDescription() {
        return description;
    }

    public String getGeoLat() {
        return geoLat;
    }

    public String getGeoLong() {
        return geoLong;
    }

    public String getPosProvider() {
        return posProvider;
    }

    public String getPostName() {
        return postName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Implements Location by returning the "site" number.
     */
    @Override
    public long getSapoe() {
        return sapoe;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Filled by Gson from "store_code"; it is primitive, so it reads 0 when the key is absent.
     */
    public int getStoreCode() {
        return storeCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGeoLat(String geoLat) {
        this.geoLat = geoLat;
    }

    public void setGeoLong(String geoLong) {
        this.geoLong = geoLong;
    }

    public void setPosProvider(String posProvider) {
        this.posProvider = posProvider;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setSapoe(long sapoe) {
        this.sapoe = sapoe;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
