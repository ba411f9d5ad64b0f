package com.b.b;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the app-protection SDK's entry class (shipped obfuscated as class com.b.b.a; no
 * served package and no key). The check stays in force: a licence key must be present for the
 * protection to be activated. With the empty key the app ships with, the protection stays
 * inactive and a warning is logged.
 */
public final class a_2 {
    private a_2() {
    }

    public static synchronized void a(Application application, String licenseKey, d runMode, boolean verbose) {
        boolean active = licenseKey != null && licenseKey.trim().length() > 0;
        if (!active) {
            Log.w("AppProtection", "no licence key for " + application.getPackageName()
                    + ": protection not activated (" + runMode + ")");
        } else if (verbose) {
            Log.i("AppProtection", "protection activated (" + runMode + ")");
        }
    }
}
