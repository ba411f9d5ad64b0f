/*
 * Tracked events are checked against a shadowed AppsFlyer library. Each test starts from a reset
 * process state and lets the lazily created application register its trackers. It starts the
 * splash activity so the AppsFlyer event names are read, then sends two events through
 * TrackerProxy. Only the mapped event may appear in the shadow's reported list, and the login's
 * user id must land in AppsFlyerProperties.
 */
package com.bralevo.nativecasino.apptracking;

import static org.junit.Assert.assertEquals;

import com.appsflyer.AppsFlyerProperties;
import com.bralevo.nativecasino.new_lobby.SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppsFlyerLib.class)
@LazyApplication(LazyLoad.ON)
public class AppsflyerTrackingTest {

    @Before
    public void newProcess() throws Exception {
        // no trackers left from an earlier test: the application below registers its own
        ProcessState.reset();
    }

    @After
    public void endProcess() throws Exception {
        // Clears again so the trackers and SDK session set up by this test do not carry into the
        // next one.
        ProcessState.reset();
    }

    @Test
    public void trackedEventReachesAppsFlyerUnderItsMappedName() throws Exception {
        // the application starts the trackers, the launcher reads the AppsFlyer event names
        RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();

        TrackerProxy.track(TrackingEvent.LOGIN, "bob-Everest");
        TrackerProxy.track(TrackingEvent.HELP);

        assertEquals(Collections.singletonList("af_login"), ShadowAppsFlyerLib.reported);
        assertEquals("bob-Everest", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID));
    }
}
