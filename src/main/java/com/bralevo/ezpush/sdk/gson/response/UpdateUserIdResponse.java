/*
 * Parsed user id update reply exposing the code and message Gson places in data.
 */
package com.bralevo.ezpush.sdk.gson.response;

public class UpdateUserIdResponse extends EzPushResponse {

    public static final String QUALIFIER = "pt.openapi.push.devreg/updateUserIdResponse";

    private Data data;

    /**
     * Depends on data being present in the reply; without it this getter, getMessage and toString
     * throw NullPointerException.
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
