/*
 * Android service that builds a NetworkConnection to the serverIp and serverPort config properties
 * when it is created. It wraps that connection in a GameServices and a GatewayBinder and returns
 * the same binder to every bind request. On destroy it releases the connection.
 */
package com.bralevo.nativecasino.opengateway.service;

import static com.bralevo.nativecasino.opengateway.service.log.ConfigManager.getIntProperty;
import static com.bralevo.nativecasino.opengateway.service.log.ConfigManager.getProperty;
import static com.bralevo.nativecasino.opengateway.service.log.CoreUtils.logMessage;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.bralevo.nativecasino.opengateway.service.connection.NetworkConnection;
import com.bralevo.nativecasino.opengateway.service.core.GameServices;

public class OpenGatewayService extends Service {

    private static final String TAG = OpenGatewayService.class.getSimpleName();

    private Binder binder;
    private GameServices gateway;
    private NetworkConnection connection;

    @Override
    public void onCreate() {
        logMessage(TAG, "onCreate");
        // The connection is built first because GameServices and the binder are constructed on top
        // of it. onBind relies on onCreate having already run.
        connection = new NetworkConnection(getProperty("serverIp"), getIntProperty("serverPort"), this);
        gateway = new GameServices(connection);
        binder = new GatewayBinder(gateway);
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        logMessage(TAG, "onBind");
        return binder;
    }

    @Override
    public void onDestroy() {
        logMessage(TAG, "onDestroy");
        connection.release();
        super.onDestroy();
    }
}
