package com.bralevo.ezpush.sdk;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.bralevo.ezpush.sdk.gson.messages.EzPushRequest;

/**
 * Sends one request off the main thread. With no session, it queues the request instead, and
 * starts a connection when none is open.
 */
class SendRequestTask extends AsyncTask {
    final SessionManager manager;
    final EzPushRequest request;

    SendRequestTask(SessionManager manager, EzPushRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // A request whose write failed is queued for the new connection like one made while
        // disconnected.
        if(!manager.isConnected() || !manager.connection.send(new Gson().toJson(request))) {
            // A connection still waiting for its context is kept; only a missing or closed one is
            // opened again.
            if(manager.connection == null || !manager.connection.isRunning())
                manager.connect();
            // The request waits here until the new connection's context arrives.
            manager.pendingRequests.add(request);
        }
        return null;
    }
}
