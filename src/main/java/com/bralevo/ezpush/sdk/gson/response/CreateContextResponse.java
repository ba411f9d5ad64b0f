/*
 * Parsed reply to context creation: Gson fills data, and getContextId reads the new context id
 * from it.
 */
package com.bralevo.ezpush.sdk.gson.response;

public class CreateContextResponse extends EzPushResponse {

    public static final String QUALIFIER = "pt.openapi.context/createContextResponse";
    private Data data;


    /**
     * Throws NullPointerException if the reply had no data object, which also makes toString
     * throw.
     */
    public String getContextId() {
        return data.contextId;
    }

    @Override
    public String toString() {
        return super.toString() + "  contextId " + getContextId();
    }

    /**
     * Hides the inherited EzPushResponse.Data, so this response reads contextId rather than code
     * and message.
     */
    public static class Data {

        String contextId;
    }
}
