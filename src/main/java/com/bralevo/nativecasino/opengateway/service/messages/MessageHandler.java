package com.bralevo.nativecasino.opengateway.service.messages;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract class for message handling.
 */
public abstract class MessageHandler {
    /**
     * Parse out only "data" field of the message.
     * @param jsonMessage - message that would be parsed.
     * @return parsed and wrapped as JSONObject field "data" from the message.
     */
    protected JSONObject getData(String jsonMessage) throws JSONException {
        // Throws JSONException when the text isn't a JSON object or "data" is absent or isn't an
        // object.
        JSONObject message = new JSONObject(jsonMessage);
        return message.getJSONObject("data");
    }

    /**
     * Callback that would be called when message received.
     * @param jsonMessage - message data.
     */
    protected abstract void onMessage(String jsonMessage);
}
