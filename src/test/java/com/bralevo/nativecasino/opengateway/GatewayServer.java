package com.bralevo.nativecasino.opengateway;

import android.app.Application;

import com.bralevo.nativecasino.gameserver.GameServer;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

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
}
