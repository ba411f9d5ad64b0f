/*
 * Stand-in for the ezPush push server (no served package): a plain TCP server on 127.0.0.1 that
 * speaks what the SDK's ServerConnection speaks, each message a 4-byte big-endian length followed
 * by JSON. It keeps contexts and device registrations and answers createContext, registerDevice,
 * updateUserId, notificationOpened and updateLocation from the request, and takes the SDK's
 * heartbeatRequest without an answer.
 */
package com.bralevo.ezpush.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushServer implements Closeable {
    public static final int CODE_OK = 200;
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_NO_CONTEXT = 401;
    public static final int CODE_UNKNOWN_DEVICE = 404;

    /** One registered device, keyed by application id and hardware id. */
    public static class Device {
        public final String applicationId;
        public final String hwid;
        public volatile String pushToken;
        public volatile int platform;
        public volatile int timeZone;
        public volatile String userIdentity;
        public volatile double longitude;
        public volatile double latitude;
        public final List<String> openedNotifications = new CopyOnWriteArrayList<String>();

        Device(String applicationId, String hwid) {
            this.applicationId = applicationId;
            this.hwid = hwid;
        }
    }

    private final ServerSocket serverSocket;
    private final Set<String> contexts = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private final Map<String, Device> devices = new ConcurrentHashMap<String, Device>();
    private final List<Socket> clients = new CopyOnWriteArrayList<Socket>();
    private final Thread acceptor;
    private volatile boolean closed;

    public PushServer(int port) throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "push-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public Device device(String applicationId, String hwid) {
        return devices.get(applicationId + "/" + hwid);
    }

    private void acceptLoop() {
        while (!closed) {
            try {
                final Socket client = serverSocket.accept();
                clients.add(client);
                Thread reader = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(client);
                    }
                }, "push-server-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void serve(Socket client) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            while (!closed) {
                int length = in.readInt();
                byte[] payload = new byte[length];
                in.readFully(payload);
                JsonObject request = new JsonParser().parse(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject reply = answer(request);
                if (reply != null) {
                    write(client, reply);
                }
            }
        } catch (IOException e) {
            // connection closed by the SDK or by close()
        } finally {
            clients.remove(client);
        }
    }

    private JsonObject answer(JsonObject request) {
        String qualifier = string(request, "qualifier");
        if ("pt.openapi.context/createContextRequest".equals(qualifier)) {
            String contextId = UUID.randomUUID().toString();
            contexts.add(contextId);
            JsonObject data = new JsonObject();
            data.addProperty("contextId", contextId);
            JsonObject reply = reply("pt.openapi.context/createContextResponse", data);
            reply.addProperty("correlationId", string(request, "correlationId"));
            return reply;
        }
        if ("pt.openapi.context/heartbeatRequest".equals(qualifier)) {
            return null;
        }
        JsonObject data = request.has("data") ? request.getAsJsonObject("data") : new JsonObject();
        boolean inContext = contexts.contains(string(request, "contextId"));
        if ("pt.openapi.push.devreg/registerDevice/1.0".equals(qualifier)) {
            JsonObject id = data.has("_id") ? data.getAsJsonObject("_id") : new JsonObject();
            String applicationId = string(id, "applicationId");
            String hwid = string(id, "hwid");
            String token = string(data, "pushToken");
            int code = !inContext ? CODE_NO_CONTEXT
                    : (applicationId == null || hwid == null || token == null) ? CODE_BAD_REQUEST : CODE_OK;
            if (code == CODE_OK) {
                Device device = device(applicationId, hwid);
                if (device == null) {
                    device = new Device(applicationId, hwid);
                    devices.put(applicationId + "/" + hwid, device);
                }
                device.pushToken = token;
                device.platform = data.has("platform") ? data.get("platform").getAsInt() : 0;
                device.timeZone = data.has("timeZone") ? data.get("timeZone").getAsInt() : 0;
            }
            return status("pt.openapi.push.devreg/registerDeviceResponse", code, "registerDevice");
        }
        if ("pt.openapi.push.devreg/updateUserId".equals(qualifier)) {
            JsonObject id = data.has("deviceRegistrationId") ? data.getAsJsonObject("deviceRegistrationId") : new JsonObject();
            Device device = device(string(id, "applicationId"), string(id, "hwid"));
            int code = !inContext ? CODE_NO_CONTEXT : device == null ? CODE_UNKNOWN_DEVICE : CODE_OK;
            if (code == CODE_OK) {
                device.userIdentity = string(data, "userIdentity");
            }
            return status("pt.openapi.push.devreg/updateUserIdResponse", code, "updateUserId");
        }
        if ("pt.openapi.push/notificationOpened/1.0".equals(qualifier)) {
            Device device = device(string(data, "applicationId"), string(data, "hwid"));
            String notificationId = string(data, "notificationId");
            int code = !inContext ? CODE_NO_CONTEXT : device == null ? CODE_UNKNOWN_DEVICE
                    : notificationId == null ? CODE_BAD_REQUEST : CODE_OK;
            if (code == CODE_OK) {
                device.openedNotifications.add(notificationId);
            }
            return status("pt.openapi.push/notificationOpenedResponse", code, "notificationOpened");
        }
        if ("pt.openapi.push.devreg/updateLocation".equals(qualifier)) {
            Device device = null;
            for (Device candidate : devices.values()) {
                if (candidate.hwid.equals(string(data, "hwid"))) {
                    device = candidate;
                }
            }
            int code = !inContext ? CODE_NO_CONTEXT : device == null ? CODE_UNKNOWN_DEVICE : CODE_OK;
            if (code == CODE_OK) {
                device.longitude = data.get("longitude").getAsDouble();
                device.latitude = data.get("latitude").getAsDouble();
            }
            JsonObject reply = status("pt.openapi.push.devreg/updateLocationResponse", code, "updateLocation");
            reply.addProperty("contextId", string(request, "contextId"));
            return reply;
        }
        return status(qualifier + "Response", CODE_BAD_REQUEST, "unknown qualifier");
    }

    private static JsonObject status(String qualifier, int code, String what) {
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        data.addProperty("message", what + (code == CODE_OK ? " ok" : " failed"));
        return reply(qualifier, data);
    }

    private static JsonObject reply(String qualifier, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("qualifier", qualifier);
        reply.add("data", data);
        return reply;
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static void write(Socket client, JsonObject message) throws IOException {
        byte[] payload = message.toString().getBytes(StandardCharsets.UTF_8);
        synchronized (client) {
            DataOutputStream out = new DataOutputStream(client.getOutputStream());
            out.writeInt(payload.length);
            out.write(payload);
            out.flush();
        }
    }

    /** Ends the open connections, as a server does with an idle one, and goes on serving. */
    public void dropConnections() throws IOException {
        for (Socket client : clients) {
            client.close();
        }
    }

    @Override
    public void close() throws IOException {
        closed = true;
        serverSocket.close();
        // the port is free only once the acceptor has left accept(), which still holds the socket
        try {
            acceptor.join(5000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        for (Socket client : new ArrayList<Socket>(clients)) {
            client.close();
        }
    }
}
