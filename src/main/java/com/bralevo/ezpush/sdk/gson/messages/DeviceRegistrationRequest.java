/*
 * Holds a device registration message for Gson. The constructor fills a nested data object and its
 * _id sub-object, the two setters add optional fields, and setContextId lets a sender stamp the
 * context after construction. The JSON comes out as qualifier, contextId and data holding
 * platform, pushToken, language, timeZone and _id.
 */
package com.bralevo.ezpush.sdk.gson.messages;

import com.google.gson.annotations.SerializedName;

public class DeviceRegistrationRequest extends EzPushRequest {

    @SerializedName(value = "qualifier")
    final private String QUALIFIER = "pt.openapi.push.devreg/registerDevice/1.0";
    private String contextId;
    private Data data = new Data();

    /**
     * Relies on data and its Id already existing: field initializers run before this body, so
     * these nested assignments never meet a null.
     */
    public DeviceRegistrationRequest(String contextId, String hwid, int platform, String pushToken, String applicationId) {
        this.contextId = contextId;
        data.platform = platform;
        data.pushToken = pushToken;
        data.id.applicationId = applicationId;
        data.id.hwid = hwid;

    }

    public void setLanguage(String language) {
        this.data.language = language;
    }

    /**
     * timeZone is a primitive, so a request where this is never called still sends 0. An unset
     * language stays null and is left out unless the Gson instance serializes nulls.
     */
    public void setTimeZone(int timeZone) {
        this.data.timeZone = timeZone;
    }

    @Override
    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    class Data {

        int platform;
        String pushToken;
        String language;
        int timeZone;

        /**
         * Written under the key _id, so hwid and applicationId appear in the JSON as data._id.hwid
         * and data._id.applicationId.
         */
        @SerializedName(value = "_id")
        Id id;

        Data() {
            this.id = new Id();
        }
    }

    class Id {

        String hwid;
        String applicationId;

        Id() {
        }
    }
}
