package com.bralevo.nativecasino.opengateway;

import android.app.Application;

import com.bralevo.nativecasino.gameserver.GameServer;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;

import android.os.SystemClock;

import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.opengateway.service.connection.NetworkConnection;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The game server stand-in started, and the program's settings (its server.conf) pointed at it. */
public final class GatewayServer {
    private GatewayServer() {
    }

    public static GameServer start() throws Exception {
        GameServer server = new GameServer(GameServer.defaultDataFile(), "http://127.0.0.1:18080");
        int port = server.start(0);
        Application app = RuntimeEnvironment.getApplication();
        StringBuilder conf = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(app.getAssets().open("server.conf")));
        for (String line; (line = reader.readLine()) != null; ) {
            conf.append(line);
        }
        ConfigManager.init(new JSONObject(conf.toString()), app.getPackageName());
        ConfigManager.init(new JSONObject().put("serverPort", String.valueOf(port)), app.getPackageName());
        return server;
    }

    /**
     * The gateway shut down before the stand-ins close: the service destroyed (its receivers gone,
     * so nothing reconnects), its connection ended and the connection's threads done, and what
     * they posted run, so that nothing reaches the main looper after the test.
     */
    public static void shutDown(OpenGatewayService service) {
        NetworkConnection connection = ReflectionHelpers.getField(service, "connection");
        service.onDestroy();
        long end = System.currentTimeMillis() + 10000;
        while (gatewayThreadsAlive() && System.currentTimeMillis() < end) {
            // a connection that was still opening may have started another attempt
            connection.disconnect();
            SystemClock.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    private static boolean gatewayThreadsAlive() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.isAlive() && t.getClass().getName().startsWith(NetworkConnection.class.getPackage().getName())) {
                return true;
            }
        }
        return false;
    }
}
