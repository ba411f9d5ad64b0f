/*
 * Stand-in for the missing GCM registration service (com.bralevo.ezpush.gcm): GCM's token service
 * has no served package. Like the GCM sample service the SDK was written for, it is started with
 * startService, gets this app instance's registration token and hands it on as the
 * "registrationComplete" local broadcast with a "registrationId" extra, which EzPush's
 * RegistrationReceiver waits for. The token is made once per installation and kept in the app's
 * preferences, as GCM keeps one token per app instance.
 */
package com.bralevo.ezpush.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import java.util.UUID;

public class RegistrationIntentService extends IntentService {
    static final String TOKEN_KEY = "gcmRegistrationToken";

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String token = preferences.getString(TOKEN_KEY, null);
        if (token == null) {
            token = getPackageName() + ":" + UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(TOKEN_KEY, token).apply();
        }
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("registrationId", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
