/*
 * Builds a notification-opened message: the constructor copies the device, application and
 * notification ids into a flat data object beside the qualifier and context id. setContextId can
 * replace the context id before Gson writes the body.
 */
package com.bralevo.ezpush.sdk.gson.messages;

import com.google.gson.annotations.SerializedName;

public class NotificationOpenedRequest extends EzPushRequest {

    @SerializedName(value = "qualifier")
    final private String QUALIFIER = "pt.openapi.push/notificationOpened/1.0";
    private String contextId;
    private Data data = new Data();

    /**
     * No argument is checked; a null id is simply left out of data unless the Gson instance
     * serializes nulls.
     */
    public NotificationOpenedRequest(String contextId, String hwid, String applicationId, String notificationId) {
        this.contextId = contextId;
        data.hwid = hwid;
        data.applicationId = applicationId;
        data.notificationId = notificationId;

    }

    @Override
    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    /**
     * Unlike DeviceRegistrationRequest, these ids sit directly under data with no _id wrapper.
     */
    class Data {

        String hwid;
        String applicationId;
        String notificationId;

        Data() {
        }
    }
}
