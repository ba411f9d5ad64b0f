/*
 * Builds an IdMessage tagged with DIALOG_INPUT_REQUEST_ID that carries dialogId and input. The
 * puts are chained, so a JSONException from the first skips the second, and the exception is only
 * printed.
 */
package com.bralevo.nativecasino.opengateway.service.request;

import com.bralevo.nativecasino.opengateway.service.messages.IdMessage;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingController;

import org.json.JSONException;

public class DialogInputRequest extends IdMessage {

    public DialogInputRequest(String dialogId, String input) {
        super(ResponsibleGamblingController.DIALOG_INPUT_REQUEST_ID);
        try {
            put("dialogId",dialogId).put("input",input);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
