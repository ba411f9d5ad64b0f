package com.bralevo.nativecasino.opengateway.service.messages;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that represent base message that holds only the message id, like:
 * {"ID":...}
 *
 */
public class IdMessage extends JSONObject {

    /**
     * Create basic message object.
     * @param messageId id of the message.
     */
    public IdMessage(int messageId) {
        super();

        try {
            // MessageDispatcher reads this "ID" field as an int to choose the handler, so the key
            // name must match.
            put("ID", messageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
