package com.bralevo.ezpush;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.bralevo.ezpush.gcm.RegistrationIntentService;
import com.bralevo.ezpush.server.PushServer;
import com.bralevo.nativecasino.apptracking.ProcessState;
import com.bralevo.nativecasino.apptracking.TrackerProxy;
import com.bralevo.nativecasino.apptracking.TrackingEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EzPushJobsTest {
    private static final String APPLICATION_ID = "nativecasino";
    private static final String HWID = "5f3a9c0e12b4d678";

    private Application app;
    private PushServer server;

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ProcessState.reset();
        server = new PushServer(4805);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, HWID);
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        playServices.applicationInfo = new ApplicationInfo();
        playServices.applicationInfo.packageName = playServices.packageName;
        shadowOf(app.getPackageManager()).installPackage(playServices);

        // as NativeCasinoApplication.onCreate starts the trackers; then the started GCM service runs
        TrackerProxy.initialize(app, false);
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(RegistrationIntentService.class, started).create().startCommand(0, 1);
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
        await(() -> PreferenceManager.getDefaultSharedPreferences(app).getBoolean("ezPushDeviceRegistered", false));
    }

    @Test
    public void loginUpdatesUserIdOnPushServer() throws Exception {
        final PushServer.Device device = registeredDevice();
        TrackerProxy.track(TrackingEvent.LOGIN, "alice-Everest");
        await(() -> "alice-Everest".equals(device.userIdentity));
    }

    @Test
    public void openedNotificationIntentIsReported() throws Exception {
        final PushServer.Device device = registeredDevice();
        Intent opened = new Intent().putExtra("nid", "n-42").putExtra("applicationId", APPLICATION_ID);
        TrackerProxy.track(TrackingEvent.ON_NEW_INTENT, opened);
        await(() -> device.openedNotifications.contains("n-42"));
    }

    private PushServer.Device registeredDevice() throws Exception {
        await(() -> server.device(APPLICATION_ID, HWID) != null);
        return server.device(APPLICATION_ID, HWID);
    }

    /** Lets the main looper deliver broadcasts while the SDK's threads talk to the server. */
    private static void await(Callable<Boolean> condition) throws Exception {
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
