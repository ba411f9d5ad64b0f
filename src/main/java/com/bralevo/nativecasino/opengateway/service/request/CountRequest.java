/*
 * Builds an IdMessage tagged with ResponsibleGamblingController.COUNT_REQUEST_ID that carries the
 * given count under the key "count". If put throws JSONException, the exception is printed and the
 * message has no count.
 */
package com.bralevo.nativecasino.opengateway.service.request;

import com.bralevo.nativecasino.opengateway.service.messages.IdMessage;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingController;

import org.json.JSONException;

public class CountRequest extends IdMessage {

    public CountRequest(int count) {
        super(ResponsibleGamblingController.COUNT_REQUEST_ID);
        try {
            put("count",count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
