package com.bralevo.nativecasino.opengateway.service.messages;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class dispatch messages to corresponding handlers.
 */
public class MessageDispatcher {

    /**
     * Raw map. Keys must be Integer, because lookups autobox the result of getInt; Long or String
     * keys never match.
     */
    private Map handlers = new HashMap();

    /**
     * Dispatch message to a corresponding registered handler by message id. If
     * the message can't be parsed then IllegalArgumentException is thrown.
     * @param jsonMessage - message that would be handled.
     */
    public void dispatchMessage(String jsonMessage) {
        try {
            JSONObject guid = new JSONObject(jsonMessage);

            // A missing or non-integer "ID" throws JSONException, which is rethrown below as
            // IllegalArgumentException.
            MessageHandler handler = (MessageHandler) handlers.get(guid.getInt("ID"));

            // The handler receives the whole original string, not only the parsed object.
            handler.onMessage(jsonMessage);
        }
        catch (JSONException e) {
            throw new IllegalArgumentException("Can't handle message. " + jsonMessage);
        }

    }

    /**
     * Returns false, not an exception, when the text can't be parsed or has no integer "ID".
     */
    public boolean hasHandler(String jsonMessage) {
        boolean res = false;
        try {
            JSONObject guid = new JSONObject(jsonMessage);
            res = handlers.containsKey(guid.getInt("ID"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * Register new message handler with corresponding guid id. Replace one if it
     * already registered.
     */
    public void registerHandlers(Map ... tmpHandlers) {

        // Maps are applied in argument order, so for a repeated id the later map wins.
        for(Map handler: tmpHandlers) {
            handlers.putAll(handler);
        }

    }
}
