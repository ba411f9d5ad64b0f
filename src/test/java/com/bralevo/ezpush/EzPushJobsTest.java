/*
 * Robolectric tests that start the app as on a Play-services phone, with a PushServer on port 4805
 * receiving the SDK's requests. Before each test, the process state is reset, the registration
 * service the application queued is run, and the launcher activity is set up. Each test then uses
 * await until the server or the preferences show the effect of registration, login or an opened
 * notification.
 */
package com.bralevo.ezpush;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.bralevo.ezpush.device.PlayServicesPhone;
import com.bralevo.ezpush.gcm.RegistrationIntentService;
import com.bralevo.ezpush.server.PushServer;
import com.bralevo.nativecasino.apptracking.ProcessState;
import com.bralevo.nativecasino.apptracking.TrackerProxy;
import com.bralevo.nativecasino.apptracking.TrackingEvent;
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

import java.util.concurrent.Callable;

/**
 * The push jobs from the program's start on a phone with Play services: the manifest's
 * application starts (its trackers start the SDK, which starts the GCM registration service) and
 * the launcher opens, as the system runs them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PlayServicesPhone.class)
@LazyApplication(LazyLoad.ON)
public class EzPushJobsTest {
    /**
     * The key under which the server files the device, together with HWID; it is also the
     * applicationId extra of the opened notification.
     */
    private static final String APPLICATION_ID = "nativecasino";
    private static final String HWID = PlayServicesPhone.ANDROID_ID;

    private Application app;
    private PushServer server;

    @Before
    public void startProgram() throws Exception {
        // a new process: no SDK instance or trackers left from an earlier test
        ProcessState.reset();
        // A new server is created for each test; stop closes it so the next test can bind the same
        // port.
        server = new PushServer(4805);

        app = RuntimeEnvironment.getApplication();
        // Robolectric only records services started by the application, so the queued registration
        // intent is taken and run here by hand, with flags 0 and start id 1.
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(RegistrationIntentService.class, started).create().startCommand(0, 1);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
    }

    @After
    public void stop() throws Exception {
        ProcessState.reset();
        server.close();
    }

    @Test
    public void deviceRegistrationReachesPushServerAfterStart() throws Exception {
        PushServer.Device device = registeredDevice();
        assertNotNull(device.pushToken);
        // The SDK records a finished registration in the default preferences under
        // ezPushDeviceRegistered.
        await(() -> PreferenceManager.getDefaultSharedPreferences(app).getBoolean("ezPushDeviceRegistered", false));
    }

    @Test
    public void loginUpdatesUserIdOnPushServer() throws Exception {
        final PushServer.Device device = registeredDevice();
        TrackerProxy.track(TrackingEvent.LOGIN, "alice-Everest");
        await(() -> "alice-Everest".equals(device.userIdentity));
    }

    @Test
    public void loginAfterTheServerEndedTheConnectionReachesItOnANewOne() throws Exception {
        final PushServer.Device device = registeredDevice();
        server.dropConnections();
        // the SDK's reader sees the end of the stream
        Thread.sleep(500);
        // Because the SDK has seen the closed stream by now, this login update has to travel over
        // a new connection.
        TrackerProxy.track(TrackingEvent.LOGIN, "alice-Everest");
        await(() -> "alice-Everest".equals(device.userIdentity));
    }

    @Test
    public void openedNotificationIntentIsReported() throws Exception {
        final PushServer.Device device = registeredDevice();
        // the notification opens the launcher
        Intent opened = new Intent(app, SplashScreenActivity.class).putExtra("nid", "n-42").putExtra("applicationId", APPLICATION_ID);
        // The nid and applicationId extras mark the launch as opened from notification n-42.
        Robolectric.buildActivity(SplashScreenActivity.class, opened).setup();
        await(() -> device.openedNotifications.contains("n-42"));
    }

    private PushServer.Device registeredDevice() throws Exception {
        // The returned device record is what later assertions poll, so its fields are expected to
        // change as requests arrive.
        await(() -> server.device(APPLICATION_ID, HWID) != null);
        return server.device(APPLICATION_ID, HWID);
    }

    /** Lets the main looper deliver broadcasts while the SDK's threads talk to the server. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // Polls for up to 10 seconds in 20 ms steps, running the main looper's pending tasks
        // before each check, and fails the test once the deadline passes.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("push server did not get the request in time");
    }
}
