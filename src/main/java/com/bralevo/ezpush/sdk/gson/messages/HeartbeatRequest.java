/*
 * A heartbeat message whose JSON is only the fixed qualifier, because it has no other instance
 * fields.
 */
package com.bralevo.ezpush.sdk.gson.messages;

import com.google.gson.annotations.SerializedName;

public class HeartbeatRequest extends EzPushRequest {

    @SerializedName(value = "qualifier")
    final private String QUALIFIER = "pt.openapi.context/heartbeatRequest";

    public HeartbeatRequest() {
        // nothing to do
    }

    /**
     * Leaves the serialized JSON unchanged, so a sender can call this on every request type alike
     * without checking for heartbeats.
     */
    @Override
    public void setContextId (String contextId ) {
        // Heartbeat  has no context id
    }


}
