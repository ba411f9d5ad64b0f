/*
 * Entry point of the push SDK, kept as a process-wide singleton that init creates. Construction
 * reads the application id from manifest meta-data, listens for the local "registrationComplete"
 * broadcast and builds the SessionManager. It also starts GCM registration when Google Play
 * services is available, and can subscribe to network location updates. Later static calls and
 * location callbacks are forwarded to the SessionManager, and are ignored while no instance
 * exists. Calling init again tears down the old instance's receiver, location listener and
 * connection before it is replaced.
 */
package com.bralevo.ezpush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.bralevo.ezpush.gcm.RegistrationIntentService;

public class EzPush {
    /**
     * Port that DefaultEzPushConfig returns for every connection.
     */
    static final Integer defaultPort = 4805;
    public static final String TAG = EzPush.class.getSimpleName();
    private static EzPush instance;

    private final Context appContext;
    /**
     * Forwards registration ids from the local broadcast to the session manager; teardown
     * unregisters it.
     */
    private BroadcastReceiver registrationReceiver = new RegistrationReceiver(this);
    /**
     * Kept only so teardown can remove it; it stays null when location tracking is off.
     */
    private LocationListener locationListener;
    String applicationId;
    SessionManager sessionManager;
    SharedPreferences preferences;
    /**
     * Offset passed in through init, where it is named in minutes; it is sent with device
     * registration.
     */
    int timeZoneOffset;

    private EzPush(Context appContext, boolean trackLocation, int timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
        this.appContext = appContext;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(appContext);

        try {
            // A missing meta-data bundle leaves ai.metaData null, so getString throws a
            // NullPointerException that is rethrown below. A missing key on its own just leaves
            // applicationId null.
            ApplicationInfo ai = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            this.applicationId = bundle.getString("ezPushApplicationId");
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            throw new RuntimeException("Failed to load meta-data, NullPointer: " + e.getMessage());
        }

        // Registration ids arrive through this local broadcast, and RegistrationReceiver forwards
        // them to registerDevice.
        LocalBroadcastManager.getInstance(appContext).registerReceiver(this.registrationReceiver, new IntentFilter("registrationComplete"));
        sessionManager = new SessionManager(new DefaultEzPushConfig(appContext), appContext, preferences);

        // Without Play services no registration service is started, so this constructor never
        // leads to a registerDevice call.
        if(GooglePlayServicesUtil.isGooglePlayServicesAvailable(appContext) == ConnectionResult.SUCCESS) {
            //start the gcm registration
            appContext.startService(new Intent(appContext, RegistrationIntentService.class));
        }

        if(trackLocation) {
            LocationManager locationManager = (LocationManager)appContext.getSystemService(Context.LOCATION_SERVICE);
            // Zero minimum time and distance, so every network fix is forwarded to updateLocation.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0f, locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    updateLocation(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {}

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            });
        }
    }

    /**
     * A repeat call tears down the running instance first, so its receiver, location listener and
     * socket don't stay active beside the new one. The first instance is created under the class
     * lock.
     */
    public static void init(Context appContext, boolean trackLocation, int timezoneOffsetMinutes) {
        if(instance != null) {
            instance.teardown();
            instance = new EzPush(appContext, trackLocation, timezoneOffsetMinutes);
        } else {
            synchronized (EzPush.class) {
                if(instance == null) {
                    instance = new EzPush(appContext, trackLocation, timezoneOffsetMinutes);
                }
            }
        }
    }

    /**
     * Undoes what the constructor set up; disconnect also drops queued requests and the context
     * id.
     */
    private void teardown() {
        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(registrationReceiver);
        if(locationListener != null) {
            ((LocationManager)appContext.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
        }
        sessionManager.disconnect();
    }

    void updateLocation(Location location) {
        sessionManager.updateLocation(location);
    }

    /**
     * Does nothing before init.
     */
    public static void setUserIdentity(String userIdentity) {
        if(instance != null) {
            instance.sessionManager.updateUserIdentity(userIdentity, instance.applicationId);
        }
    }

    /**
     * Passes the intent on so that an opened notification can be reported; it is ignored before
     * init.
     */
    public static void onNotificationIntent(Intent intent) {
        if(instance != null) {
            instance.sessionManager.handleNotificationIntent(intent);
        }
    }
}
