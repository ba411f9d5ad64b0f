package com.bralevo.nativecasino.apptracking;

import com.bralevo.ezpush.sdk.EzPush;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * TrackerProxy and EzPush keep process-wide state that Robolectric does not reset between tests:
 * this ends the SDK session and empties the tracker list, as a new process would start.
 */
public final class ProcessState {
    private ProcessState() {
    }

    public static void reset() throws Exception {
        Field instance = EzPush.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object sdk = instance.get(null);
        if (sdk != null) {
            Method teardown = EzPush.class.getDeclaredMethod("teardown");
            teardown.setAccessible(true);
            teardown.invoke(sdk);
            instance.set(null, null);
        }
        Field trackers = TrackerProxy.class.getDeclaredField("activeTrackers");
        trackers.setAccessible(true);
        ((List<?>) trackers.get(null)).clear();
    }
}
