package com.bralevo.nativecasino.apptracking;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.appsflyer.AppsFlyerProperties;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowAppsFlyerLib.class)
public class AppsflyerTrackingTest {

    @After
    public void endProcess() throws Exception {
        ProcessState.reset();
    }

    @Test
    public void trackedEventReachesAppsFlyerUnderItsMappedName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProcessState.reset();
        TrackerProxy.initialize(app, false);
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        TrackerProxy.initializeLauncherActivity(launcher, false);

        TrackerProxy.track(TrackingEvent.LOGIN, "bob-Everest");
        TrackerProxy.track(TrackingEvent.HELP);

        assertEquals(Collections.singletonList("af_login"), ShadowAppsFlyerLib.reported);
        assertEquals("bob-Everest", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID));
    }
}
