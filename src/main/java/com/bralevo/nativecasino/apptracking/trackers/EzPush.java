/*
 * Passes two events to the EzPush SDK: LOGIN sets the user identity and ON_NEW_INTENT hands over
 * an Intent. Each is skipped when its first argument is missing or null.
 */
package com.bralevo.nativecasino.apptracking.trackers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bralevo.nativecasino.apptracking.Tracker;
import com.bralevo.nativecasino.apptracking.TrackingEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class EzPush implements Tracker {
    /**
     * Static, so all instances share the accepted events, and the constructor adds both events
     * each time an instance is created.
     */
    private static final List ezPushEvents = new ArrayList();

    public EzPush() {
        ezPushEvents.add(TrackingEvent.LOGIN);
        ezPushEvents.add(TrackingEvent.ON_NEW_INTENT);
    }


    @Override
    public void catchEvent(TrackingEvent event, Object... objects) {
        switch (event) {
            case LOGIN:
                if (objects != null && objects.length > 0 && objects[0] != null) {
                    com.bralevo.ezpush.sdk.EzPush.setUserIdentity(objects[0].toString());
                }
                break;
            case ON_NEW_INTENT:
                if (objects != null && objects.length > 0 && objects[0] != null) {
                    com.bralevo.ezpush.sdk.EzPush.onNotificationIntent((Intent)objects[0]);
                }
                break;
        }
    }

    @Override
    public boolean isCanTrack(TrackingEvent event) {
        return ezPushEvents.contains(event);
    }

    @Override
    public void initialize(Context context, boolean help) {
        // The last argument is the default time zone's raw UTC offset in seconds, without daylight
        // saving; for example, UTC+2 gives 7200000 / 1000 = 7200.
        com.bralevo.ezpush.sdk.EzPush.init(context, true, (TimeZone.getDefault().getRawOffset() / 1000));
    }

    @Override
    public void initializeLauncherActivity(Activity a, boolean help) {

    }


}
