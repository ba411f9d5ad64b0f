/*
 * Receives raw messages from a ServerConnection, turns them into typed responses and routes each
 * one to the matching SessionManager callback. The constructor fills a qualifier-to-class table
 * and builds a Gson whose EzPushResponse adapter, ResponseDeserializer, reads that table. As a
 * result, parse returns the subclass named by the message's qualifier, or null. When the
 * connection starts, the dispatcher hands it to the SessionManager and asks the server for a
 * context.
 */
package com.bralevo.ezpush.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bralevo.ezpush.sdk.connection.ConnectionListener;
import com.bralevo.ezpush.sdk.connection.ServerConnection;
import com.bralevo.ezpush.sdk.gson.response.CreateContextResponse;
import com.bralevo.ezpush.sdk.gson.response.EzPushResponse;
import com.bralevo.ezpush.sdk.gson.response.HeartbeatResponse;
import com.bralevo.ezpush.sdk.gson.response.NotificationOpenedResponse;
import com.bralevo.ezpush.sdk.gson.response.RegisterDeviceResponse;
import com.bralevo.ezpush.sdk.gson.response.UpdateDeviceLocationResponse;
import com.bralevo.ezpush.sdk.gson.response.UpdateUserIdResponse;

import java.util.HashMap;

class ResponseDispatcher implements ConnectionListener {

    private final SessionManager manager;
    /**
     * Maps each qualifier string to a response class and is read by ResponseDeserializer. A
     * qualifier missing from this table makes parse return null, and onMessage then drops that
     * message.
     */
    final HashMap responseClasses = new HashMap();
    private Gson gson;

    ResponseDispatcher(SessionManager manager) {
        this.manager = manager;
        responseClasses.put("pt.openapi.push.devreg/registerDeviceResponse", RegisterDeviceResponse.class);
        responseClasses.put("pt.openapi.context/createContextResponse", CreateContextResponse.class);
        responseClasses.put("pt.openapi.push/notificationOpenedResponse", NotificationOpenedResponse.class);
        responseClasses.put("pt.openapi.push.devreg/updateLocationResponse", UpdateDeviceLocationResponse.class);
        responseClasses.put("pt.openapi.push.devreg/updateUserIdResponse", UpdateUserIdResponse.class);
        responseClasses.put(HeartbeatResponse.QUALIFIER, HeartbeatResponse.class);
        //custom gson deserializer resolving the dynamic type
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(EzPushResponse.class, new ResponseDeserializer(this));
        gson = gsonBuilder.create();
    }

    /**
     * A message with an unknown qualifier gives null, while malformed JSON makes Gson throw.
     */
    public EzPushResponse parse(String rawResponse) {
        return gson.fromJson(rawResponse, EzPushResponse.class);
    }

    @Override
    public void onMessage(String msg, ServerConnection connection) {
        EzPushResponse response = parse(msg);

        if(response instanceof CreateContextResponse) {
            manager.onCreateContext((CreateContextResponse)response);
        } else if(response instanceof HeartbeatResponse) {
            // A heartbeat from the server is answered with a heartbeat request, which takes the
            // normal send-or-queue path.
            manager.sendHeartbeat();
        } else if(response instanceof NotificationOpenedResponse) {
            manager.onNotificationOpened((NotificationOpenedResponse) response);
        } else if(response instanceof RegisterDeviceResponse) {
            manager.onRegisterDevice((RegisterDeviceResponse) response);
        } else if(response instanceof UpdateDeviceLocationResponse) {
            manager.onUpdateDeviceLocation((UpdateDeviceLocationResponse) response);
        } else if(response instanceof UpdateUserIdResponse) {
            manager.onUpdateUserId((UpdateUserIdResponse) response);
        }
    }

    @Override
    public void onConnected(ServerConnection connection) {
        // Runs on the connection thread when it starts. The context must come first: requests
        // queued while disconnected are only sent after onCreateContext sets the context id.
        // The thread starts inside the ServerConnection constructor, before CreateContextTask has
        // stored the new connection, so it is handed on here.
        manager.connection = connection;
        manager.createContext();
    }
}
