/*
 * Adds no instance fields, so a parsed heartbeat carries only the inherited qualifier.
 */
package com.bralevo.ezpush.sdk.gson.response;

public class HeartbeatResponse extends EzPushResponse {
    public static String QUALIFIER = "pt.openapi.context/heartbeatNotification";
}
