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
     * so nothing reconnects), then every connection it opened closed without a word to its
     * listeners and the connections' threads ended, so that nothing reaches the main looper
     * after the test.
     */
    public static void shutDown(OpenGatewayService service) {
        service.onDestroy();
        long end = System.currentTimeMillis() + 10000;
        for (boolean alive = true; alive && System.currentTimeMillis() < end; SystemClock.sleep(20)) {
            alive = false;
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.isAlive() && t.getClass().getName().startsWith(NetworkConnection.class.getPackage().getName())) {
                    alive = true;
                    if (t.getClass().getSimpleName().equals("TcpConnection")) {
                        ReflectionHelpers.callInstanceMethod(t, "disconnect", ReflectionHelpers.ClassParameter.from(boolean.class, true));
                    }
                }
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
