/*
 * Application entry point that loads the CasinoCore native library, reads a JSON server config
 * from assets into ConfigManager and supplies the lobby to the base class. onCreate then runs two
 * further setup calls and records whether the app version changed. It passes that flag to
 * TrackerProxy, sends the INSTALL event and logs how long startup took. attachBaseContext installs
 * MultiDex before onCreate runs.
 */
package com.bralevo.nativecasino.application;

import a.a.a.a.f;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;
import android.util.Log;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.apptracking.TrackerProxy;
import com.bralevo.nativecasino.apptracking.TrackingEvent;
import com.bralevo.nativecasino.common.format.AppPreferences;
import com.bralevo.nativecasino.lobby.EverestTabProvider;
import com.bralevo.nativecasino.lobby.LobbyTabProvider;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeCasinoApplication extends BaseGameApplication {
    private EverestTabProvider lobby;
    private boolean versionChecked = false;

    static {
        // Runs once when the class loads, before any instance method, so the native code is
        // available throughout startup.
        System.loadLibrary("CasinoCore");
    }

   @Override
    public void onCreate() {
        final long startTime = System.currentTimeMillis();
        // The config and the lobby must exist before super.onCreate, which reads getLobbyConfig
        // and loads the games.
        loadConfig("server.conf");
        lobby = new EverestTabProvider();
        super.onCreate();

        // AppRight enabled:
        com.b.b.a_2.a(this, this.getResources().getString(R.string.appright_key), com.b.b.d.RELEASE, false);

        f.a(this, new com.a.a.a_2());

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // If the package lookup fails, versionChecked stays false and tracking is initialized
            // with false.
            versionChecked = AppPreferences.getInstance(this).checkVersionChanged(pInfo.versionName, pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        TrackerProxy.initialize(this, versionChecked);
        TrackerProxy.track(TrackingEvent.INSTALL);

        Log.i(NativeCasinoApplication.class.getSimpleName(), "Application init takes " + (System.currentTimeMillis() - startTime) + " millis");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    /**
     * Joins every line of the asset without separators and parses the result as one JSON object.
     * Read or parse errors are only printed, and in that case ConfigManager.init is not called.
     */
    void loadConfig(String configFilename) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(this.getAssets().open(configFilename)));
            StringBuilder configBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null)
                configBuilder.append(line);
            ConfigManager.init(new JSONObject(configBuilder.toString()), getApplicationContext().getPackageName());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean isVersionChecked() {
        return versionChecked;
    }

    @Override
    public LobbyTabProvider getLobbyConfig() {
        return lobby;
    }
}
