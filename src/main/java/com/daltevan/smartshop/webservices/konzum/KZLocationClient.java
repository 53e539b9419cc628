/*
 * Sends the device position to the nearest-location endpoint: getLocation packs the coordinates
 * and the scan flag into a LocationRequest, then hands the Retrofit call and the caller's listener
 * to ServiceCallEnqueuer. The token and ticket are kept in fields and read only when a call is
 * built, so setToken and setTicket have to run first; otherwise both are passed as null.
 */
package com.daltevan.smartshop.webservices.konzum;

import app.network.ServiceCallEnqueuer;

import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.common.requestModel.LocationRequest;

public class KZLocationClient {

    private final KZLocationService service;

    private String mTicket;

    private String mToken;


    public KZLocationClient(KZLocationService service) {
        this.service = service;
    }


    /**
     * Longitude comes before latitude in the parameter list, and both are copied into the request
     * as strings without conversion.
     */
    public <T> void getLocation(String longitude, String latitude, boolean isCodeScanned, OnServiceResultListener<T> listener) {
        LocationRequest request = new LocationRequest();
        request.setScannedCode(isCodeScanned);
        request.setGeoLat(latitude);
        request.setGeoLong(longitude);

        ServiceCallEnqueuer.enqueueWithListener(listener, service.getLocation(mToken, mTicket, request));
    }


    public void setTicket(String ticket) {
        mTicket = ticket;
    }


    public void setToken(String token) {
        mToken = token;
    }
}
