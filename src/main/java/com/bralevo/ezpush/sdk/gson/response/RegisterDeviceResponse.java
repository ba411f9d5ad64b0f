/*
 * Parsed device registration reply exposing the code and message Gson places in data.
 */
package com.bralevo.ezpush.sdk.gson.response;

public class RegisterDeviceResponse extends EzPushResponse {

    public static final String QUALIFIER = "pt.openapi.push.devreg/registerDeviceResponse";

    private Data data;

    /**
     * Reads through the inherited Data shape; a reply without a data object makes this, getMessage
     * and toString throw NullPointerException.
     */
    public int getCode() {
        return data.code;
    }

    public String getMessage() {
        return data.message;
    }

    @Override
    public String toString() {
        return super.toString() + " code: " + this.getCode() + " massage: " + this.getMessage();
    }

}
