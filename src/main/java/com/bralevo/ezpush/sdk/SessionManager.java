/*
 * Holds the client side of a push session: the current ServerConnection, the context id issued by
 * the server, and a queue of requests made before a context exists. Every outgoing request goes
 * through a SendRequestTask, which sends it at once when connected, or otherwise queues it and
 * starts a connection. Once connected, ResponseDispatcher asks for a context, and onCreateContext
 * stamps the new id on the queued requests and sends them again. The connection, context id and
 * queue are shared by the main thread, the background tasks and the reader thread.
 */
package com.bralevo.ezpush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.provider.Settings;

import com.google.gson.Gson;
import com.bralevo.ezpush.sdk.connection.ServerConnection;
import com.bralevo.ezpush.sdk.gson.messages.ContextRequest;
import com.bralevo.ezpush.sdk.gson.messages.DeviceRegistrationRequest;
import com.bralevo.ezpush.sdk.gson.messages.EzPushRequest;
import com.bralevo.ezpush.sdk.gson.messages.HeartbeatRequest;
import com.bralevo.ezpush.sdk.gson.messages.NotificationOpenedRequest;
import com.bralevo.ezpush.sdk.gson.messages.UpdateLocationRequest;
import com.bralevo.ezpush.sdk.gson.messages.UpdateUserIdentityRequest;
import com.bralevo.ezpush.sdk.gson.response.CreateContextResponse;
import com.bralevo.ezpush.sdk.gson.response.NotificationOpenedResponse;
import com.bralevo.ezpush.sdk.gson.response.RegisterDeviceResponse;
import com.bralevo.ezpush.sdk.gson.response.UpdateDeviceLocationResponse;
import com.bralevo.ezpush.sdk.gson.response.UpdateUserIdResponse;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.Queue;

public class SessionManager {
    final EzPushConfig config;
    private final Context context;
    private final String notificationIdKey = "nid";
    private final String applicationIdKey = "applicationId";
    private final SharedPreferences preferences;
    /**
     * Null until the server answers createContext, and null again after disconnect. isConnected
     * needs it set, so requests built while it is null are queued and receive the id in
     * onCreateContext.
     */
    private String contextId = null;
    ServerConnection connection;
    /**
     * A concurrent queue, because send tasks fill it on background threads and onCreateContext
     * drains it on the reader thread.
     */
    final Queue pendingRequests = new ConcurrentLinkedQueue<EzPushRequest>();

    SessionManager(EzPushConfig config, Context context, SharedPreferences preferences) {
        this.config = config;
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * The socket is opened by CreateContextTask on a background thread, replacing any running
     * connection.
     */
    public void connect() {
        new CreateContextTask(this).execute();
    }

    /**
     * Any failure to open the socket, including a host-name mismatch under SSL, is swallowed and
     * gives null. When this returns a connection, its reader thread has already started.
     */
    ServerConnection createConnection(EzPushConfig config) {
        ServerConnection newConnection = null;
        try {
            newConnection = new ServerConnection(config.getHost(), config.getPort(), config.isSsl(), new ResponseDispatcher(SessionManager.this));
        } catch (Exception ex) {
            // a failed connection leaves the result null
        }
        return newConnection;
    }

    public void registerDevice(String gcmRegistrationId, String applicationId, int timeZoneOffset) {
        // The request is sent until the server confirms registration, because onRegisterDevice
        // sets this flag only on the reply. A second broadcast that arrives before the reply sends
        // the request again.
        if(!preferences.getBoolean("ezPushDeviceRegistered", false)) {
            DeviceRegistrationRequest registrationRequest = new DeviceRegistrationRequest(contextId, getAndroidId(context), 2, gcmRegistrationId, applicationId);
            registrationRequest.setTimeZone(timeZoneOffset);
            sendRequest(registrationRequest);
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Queued requests are dropped rather than kept for a later connection.
     */
    public void disconnect() {
        if(connection != null && connection.isRunning()) {
            connection.shutdown();
        }
        pendingRequests.clear();
        contextId = null;
    }

    public boolean isConnected() {
        // A running socket is not enough on its own; requests wait until the context id exists as
        // well.
        return this.connection != null && this.connection.isRunning() && this.contextId != null;
    }

    public void updateUserIdentity(String userIdentity, String applicationId) {
        sendRequest(new UpdateUserIdentityRequest(contextId, getAndroidId(context), applicationId, userIdentity));
    }

    // sends the request on a background task
    private void sendRequest(EzPushRequest request) {
        new SendRequestTask(this, request).execute();
    }

    public void updateLocation(Location currentLocation) {
        // Longitude comes before latitude in the constructor arguments.
        sendRequest(new UpdateLocationRequest(contextId, getAndroidId(context), currentLocation.getLongitude(), currentLocation.getLatitude()));
    }

    public void sendHeartbeat() {
        // Heartbeats carry no context id or device id.
        sendRequest(new HeartbeatRequest());
    }

    public void createContext() {
        // Written straight to the socket, bypassing the send task and the queue, because
        // isConnected stays false until the context id arrives. The connection field is set by
        // onConnected just before this call.
        connection.send(new Gson().toJson(new ContextRequest(String.valueOf(System.currentTimeMillis()))));
    }

    public void onRegisterDevice(RegisterDeviceResponse response) {
        // Persists the flag that registerDevice checks, so later registration broadcasts are
        // skipped.
        preferences.edit().putBoolean("ezPushDeviceRegistered", true).apply();
    }

    public void onCreateContext(CreateContextResponse response) {
        contextId = response.getContextId();

        // Each drained request goes back through sendRequest. Since isConnected is now true, it is
        // written rather than queued again, unless the write fails.
        while(!pendingRequests.isEmpty()) {
            EzPushRequest req = (EzPushRequest)pendingRequests.poll();
            req.setContextId(contextId);
            sendRequest(req);
        }
    }

    public void onUpdateDeviceLocation(UpdateDeviceLocationResponse response) {
    }

    public void onNotificationOpened(NotificationOpenedResponse response) {
    }

    public void onUpdateUserId(UpdateUserIdResponse response) {
    }

    /**
     * Reports an opened notification only when the intent extras hold both the "nid" and
     * "applicationId" keys. The application id here comes from the intent, not from meta-data.
     */
    public void handleNotificationIntent(Intent intent) {
        if(intent.getExtras() != null) {
            String notificationId = intent.getExtras().getString(notificationIdKey, null);
            String applicationId = intent.getExtras().getString(applicationIdKey, null);
            if(notificationId != null && applicationId != null) {
                sendRequest(new NotificationOpenedRequest(contextId, getAndroidId(context), applicationId, notificationId));
            }
        }
    }
}
