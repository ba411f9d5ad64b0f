/*
 * Parsed notification-opened reply whose getters read code and message from the data object Gson
 * fills.
 */
package com.bralevo.ezpush.sdk.gson.response;

public class NotificationOpenedResponse extends EzPushResponse {

    public static final String QUALIFIER = "pt.openapi.push/notificationOpenedResponse";

    /**
     * Data here resolves to the inherited EzPushResponse.Data; if the reply lacks data, both
     * getters and toString throw NullPointerException.
     */
    private Data data;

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
