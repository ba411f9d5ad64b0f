/*
 * Stand-in for Google Play services on the Robolectric device (Robolectric shadow): the real
 * availability check wants Google-signed Play services and Play Store packages, which a test device
 * cannot have. It answers from the device's package manager: SUCCESS when the Play services package
 * (com.google.android.gms) is installed, SERVICE_MISSING otherwise.
 */
package com.bralevo.ezpush.shadows;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GooglePlayServicesUtil.class)
public class ShadowGooglePlayServicesUtil {

    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            return ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }
}
