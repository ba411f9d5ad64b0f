/*
 * Parsed location update reply: code and message come from data, while contextId is read from the
 * top level of the JSON.
 */
package com.bralevo.ezpush.sdk.gson.response;

public class UpdateDeviceLocationResponse extends EzPushResponse {

    public static final String QUALIFIER = "pt.openapi.push.devreg/updateLocationResponse";

    private Data data;
    /**
     * Sits outside data, so getContextId still works when data is absent, though the other getters
     * and toString would then throw NullPointerException.
     */
    private String contextId;

    public int getCode() {
        return data.code;
    }

    public String getMessage() {
        return data.message;
    }

    public String getContextId() {
        return contextId;
    }

    @Override
    public String toString() {
        return super.toString() + " code: " + this.getCode() + " massage: " + this.getMessage()
                + " contextId: " + this.contextId;
    }

}
