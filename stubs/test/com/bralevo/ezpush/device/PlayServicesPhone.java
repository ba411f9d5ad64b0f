/*
 * Stand-in for a phone with Google Play services (the Robolectric device): Robolectric's device
 * has no Play services package and no Android id, which a phone has before any app starts. This is
 * the manifest's application (NativeCasinoApplication, unchanged) started on such a phone: the
 * package and the id are put on the device, then the application starts as the system starts it.
 * Tests and the start command name it with @Config(application = PlayServicesPhone.class).
 */
package com.bralevo.ezpush.device;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.bralevo.nativecasino.application.NativeCasinoApplication;

public class PlayServicesPhone extends NativeCasinoApplication {
    public static final String PLAY_SERVICES = "com.google.android.gms";
    /** The phone's Android id (Settings.Secure.ANDROID_ID), which the push SDK sends as hwid. */
    public static final String ANDROID_ID = "5f3a9c0e12b4d678";

    @Override
    public void onCreate() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = PLAY_SERVICES;
        playServices.applicationInfo = new ApplicationInfo();
        playServices.applicationInfo.packageName = PLAY_SERVICES;
        shadowOf(getPackageManager()).installPackage(playServices);
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        super.onCreate();
    }
}
