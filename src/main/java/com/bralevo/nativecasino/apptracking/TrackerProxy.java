/*
 * Fans tracking calls out to the trackers named in the active_trackers asset. initialize must run
 * first: it reads one simple class name per line, creates each class reflectively, initializes it
 * and fills the shared static list. track and initializeLauncherActivity then walk that list, and
 * track forwards an event only to trackers whose isCanTrack accepts it.
 */
package com.bralevo.nativecasino.apptracking;

import android.app.Activity;
import android.content.Context;

import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class TrackerProxy {

    /**
     * Shared by all static methods. It stays empty if initialize never ran or the asset is
     * missing, and then track does nothing.
     */
    private static final List<Tracker> activeTrackers = new ArrayList<Tracker>();
    /**
     * Names in the asset resolve relative to this package. For example, the line "EzPush" loads
     * com.bralevo.nativecasino.apptracking.trackers.EzPush.
     */
    private static final String packageName = TrackerProxy.class.getPackage().getName() + ".trackers.";

    private static final String configFileName = "active_trackers";

    public static void initialize(Context context, boolean help) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(configFileName)));
            String trackerClassName;
            while ((trackerClassName = reader.readLine()) != null) {
                // Each class needs a public no-argument constructor and must implement Tracker. A
                // ClassNotFoundException ends the loop, so trackers named on later lines are not
                // loaded.
                Tracker tracker = (Tracker) Class.forName(packageName + trackerClassName).newInstance();
                tracker.initialize(context, help);
                activeTrackers.add(tracker);
            }
        } catch (IOException e) {
            CoreUtils.logMessage("TrackerProxy", configFileName + " not exists");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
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

    public static void track(TrackingEvent event, Object... objects) {
        for (Tracker tracker : activeTrackers) {
            if (tracker.isCanTrack(event)) {
                tracker.catchEvent(event, objects);
            }
        }
    }

    public static void initializeLauncherActivity(Activity a, boolean help ) {
        for (Tracker tracker : activeTrackers) {
            tracker.initializeLauncherActivity(a, help);
        }

    }

}
