/*
 * Builds a location update message: the constructor puts the device id and coordinates into data,
 * and setContextId can replace the context afterwards.
 */
package com.bralevo.ezpush.sdk.gson.messages;

import com.google.gson.annotations.SerializedName;

public class UpdateLocationRequest extends EzPushRequest {

    @SerializedName(value = "qualifier")
    final private String QUALIFIER = "pt.openapi.push.devreg/updateLocation";
    private String contextId;

    /**
     * Protected rather than private, so subclasses and same-package code can change the
     * coordinates before the request is serialized.
     */
    protected Data data = new Data();


    /**
     * Takes longitude before latitude; (ctx, hw, 10.5, 20.25) stores longitude 10.5 and latitude
     * 20.25, and swapped arguments are not detected.
     */
    public UpdateLocationRequest(String contextId, String hwid, double longitude, double latitude) {
        this.contextId = contextId;

        data.hwid = hwid;
        data.longitude = longitude;
        data.latitude = latitude;
    }

    @Override
    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    class Data {

        String hwid;
        double longitude;
        double latitude;

        Data() {
        }
    }
}
