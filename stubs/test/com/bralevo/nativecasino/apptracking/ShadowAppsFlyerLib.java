/*
 * Stand-in for AppsFlyer's reporting servers (Robolectric shadow of AppsFlyerLib.trackEvent): the
 * servers can't be reached here, and the shipped appsflyer.conf names no dev key, so the real SDK
 * would drop the event. It keeps each event the app hands the SDK, in order, as the server would
 * receive it (name, then the value map as JSON when it has values).
 */
package com.bralevo.nativecasino.apptracking;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(AppsFlyerLib.class)
public class ShadowAppsFlyerLib {
    public static final List<String> reported = new CopyOnWriteArrayList<String>();

    @Implementation
    protected void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        boolean hasValues = eventValues != null && !eventValues.isEmpty();
        reported.add(hasValues ? eventName + " " + new JSONObject(eventValues) : eventName);
    }

    @Resetter
    public static void reset() {
        reported.clear();
    }
}
