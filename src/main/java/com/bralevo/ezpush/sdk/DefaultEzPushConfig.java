package com.bralevo.ezpush.sdk;

/**
 * Settings used by EzPush. With SSL on, ServerConnection checks the host name against the
 * certificate.
 */
class DefaultEzPushConfig implements EzPushConfig {
    @Override
    public String getHost() {
        return "push.example";
    }

    @Override
    public int getPort() {
        return EzPush.defaultPort;
    }

    @Override
    public boolean isSsl() {
        return true;
    }
}
