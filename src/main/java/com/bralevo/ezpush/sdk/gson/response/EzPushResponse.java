/*
 * Base for parsed replies: Gson fills qualifier from the JSON, and the nested Data gives
 * subclasses a shared code and message shape.
 */
package com.bralevo.ezpush.sdk.gson.response;

public abstract class EzPushResponse {

    private String qualifier;

    public String getQualifier() {
        return qualifier;
    }

    public static class Data {

        int code;
        String message;

        protected Data() {

        }
    }

    /**
     * Subclasses put this simple class name in front of their own fields.
     */
    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }
}
