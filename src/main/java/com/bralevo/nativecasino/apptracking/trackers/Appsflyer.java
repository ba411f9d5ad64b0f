/*
 * Forwards selected events to the AppsFlyer library. The event mapping and the developer key are
 * read from two assets only in initializeLauncherActivity, so until that runs isCanTrack rejects
 * every event. initialize just keeps the context that this loading and catchEvent need.
 */
package com.bralevo.nativecasino.apptracking.trackers;

import android.app.Activity;
import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.bralevo.nativecasino.apptracking.Tracker;
import com.bralevo.nativecasino.apptracking.TrackingEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class Appsflyer implements Tracker {

    private final String EVENTS_LIST_FILENAME = "appsflyer.events";
    private final String DIVIDER = "=";
    final String CONFIG_FILENAME = "appsflyer.conf";
    final String DEV_KEY = "DEV_KEY";

    /**
     * Keys are TrackingEvent constants and values are the AppsFlyer event names read from the
     * asset.
     */
    private Map suitableEvents = new HashMap();
    private Context context;

    @Override
    public void catchEvent(TrackingEvent event, Object... objects) {
        if (event.equals(TrackingEvent.USER_REGISTERED) || event.equals(TrackingEvent.LOGIN)) {
            // The first extra argument is taken as the user id, so these two events must be
            // tracked with a String in objects[0].
            AppsFlyerLib.getInstance().setCustomerUserId((String) objects[0]);
        }
        AppsFlyerLib.getInstance().trackEvent(context, (String) suitableEvents.get(event), new HashMap());
    }

    @Override
    public boolean isCanTrack(TrackingEvent event) {
        return suitableEvents.get(event) != null;
    }

    @Override
    public void initialize(Context context, boolean help) {
        this.context = context;
    }

    @Override
    public void initializeLauncherActivity(Activity a, boolean help) {
        String devKey = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(EVENTS_LIST_FILENAME)));
            String lineData;
            while ((lineData = reader.readLine()) != null) {
                // Reading stops at the first blank or "#" line, so any mapping written after it is
                // ignored.
                if (lineData.isEmpty() || lineData.startsWith("#")) {
                    break;
                }
                // Lines look like NAME=value; for example, "LOGIN=af_login" maps LOGIN to
                // "af_login". Lines with no "=" or more than one are skipped, as are names byName
                // does not know.
                String[] eventData = lineData.split(DIVIDER);
                if (eventData.length == 2) {

                    TrackingEvent event = TrackingEvent.byName(eventData[0]);
                    if (event != null) {
                        suitableEvents.put(event, eventData[1]);
                    }
                }
            }

            // The first reader is closed before the variable is reused, because the finally block
            // closes only the current reader.
            reader.close();
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(CONFIG_FILENAME)));
            while ((lineData = reader.readLine()) != null) {
                if (lineData.isEmpty()) {
                    break;
                }
                // Only a line with exactly the two space-separated parts "DEV_KEY <key>" sets the
                // key.
                String[] configData = lineData.trim().split(" ");

                if (configData.length == 2 && configData[0].equals(DEV_KEY)) {
                    devKey = configData[1];
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }

        if (devKey != null) {
            AppsFlyerLib.getInstance().trackAppLaunch(a, devKey);
        }
    }
}
