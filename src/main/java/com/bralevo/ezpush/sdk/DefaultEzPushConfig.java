/*
 * Supplies connection settings from the app's resources. The host name and SSL flag are read from
 * string and boolean resources on every call, while the port is the fixed default held by EzPush.
 */
package com.bralevo.ezpush.sdk;

import android.content.Context;

import casino.android.everestcasino.com.R;

class DefaultEzPushConfig implements EzPushConfig {
    private final Context context;

    DefaultEzPushConfig(Context context) {
        this.context = context;
    }

    @Override
    public String getHost() {
        return context.getString(R.string.ezpush_host);
    }

    @Override
    public int getPort() {
        return EzPush.defaultPort;
    }

    @Override
    public boolean isSsl() {
        return context.getResources().getBoolean(R.bool.ezpush_ssl);
    }
}
