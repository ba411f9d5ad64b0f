/*
 * Builds a user identity update message: the constructor places userIdentity in data and the
 * device ids in a nested deviceRegistrationId object, and setContextId can replace the context
 * afterwards.
 */
package com.bralevo.ezpush.sdk.gson.messages;

import com.google.gson.annotations.SerializedName;

public class UpdateUserIdentityRequest extends EzPushRequest {

    @SerializedName(value = "qualifier")
    final private String QUALIFIER = "pt.openapi.push.devreg/updateUserId";
    private String contextId;
    private Data data = new Data();

    /**
     * The Data constructor has already created deviceRegistrationId, so its fields can be assigned
     * without a null check.
     */
    public UpdateUserIdentityRequest(String contextId, String hwid, String applicationId, String userIdentity) {
        this.contextId = contextId;
        data.userIdentity = userIdentity;
        data.deviceRegistrationId.hwid = hwid;
        data.deviceRegistrationId.applicationId = applicationId;
    }

    @Override
    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    class Data {

        Id deviceRegistrationId;
        String userIdentity;

        Data() {
            this.deviceRegistrationId = new Id();

        }
    }

    /**
     * Separate from DeviceRegistrationRequest.Id despite the same fields, and written under the
     * key deviceRegistrationId rather than _id.
     */
    class Id {

        String hwid;
        String applicationId;

        Id() {
        }
    }
}
