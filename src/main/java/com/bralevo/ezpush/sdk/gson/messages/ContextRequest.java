/*
 * Builds the JSON body that opens a context: Gson writes the fixed qualifier and the caller's
 * correlationId, and nothing else, since it has no context id of its own.
 */
package com.bralevo.ezpush.sdk.gson.messages;

import com.google.gson.annotations.SerializedName;

public class ContextRequest {

    @SerializedName(value = "qualifier")
    private final String QUALIFIER = "pt.openapi.context/createContextRequest";
    private String correlationId;

    public ContextRequest ( String correlationId ) {
        this.correlationId = correlationId;
    }

}
