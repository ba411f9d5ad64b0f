/*
 * Contract for one tracker: app and launcher-activity setup, an event filter, and event handling.
 */
package com.bralevo.nativecasino.apptracking;

import android.app.Activity;
import android.content.Context;

public interface Tracker {
    void initialize(Context context, boolean help);
    void initializeLauncherActivity(Activity a, boolean help);
    void catchEvent(TrackingEvent event, Object... objects);
    boolean isCanTrack(TrackingEvent event);
}
