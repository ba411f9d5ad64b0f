/*
 * Handles the local registration broadcast. A non-empty "registrationId" extra is passed to
 * SessionManager.registerDevice together with the EzPush application id and time-zone offset,
 * while null or empty ids are ignored.
 */
package com.bralevo.ezpush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RegistrationReceiver extends BroadcastReceiver {
    final EzPush ezPush;

    RegistrationReceiver(EzPush ezPush) {
        this.ezPush = ezPush;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String registrationId = intent.getStringExtra("registrationId");
        if(registrationId != null && !registrationId.isEmpty()) {
            ezPush.sessionManager.registerDevice(registrationId, ezPush.applicationId, ezPush.timeZoneOffset);
        }
    }
}
