/*
 * Runs on a background thread and replaces the session's connection. It shuts down a running
 * connection first, then builds a new one from the session's config, and reports whether one was
 * made.
 */
package com.bralevo.ezpush.sdk;

import android.os.AsyncTask;

class CreateContextTask extends AsyncTask {
    final SessionManager manager;

    CreateContextTask(SessionManager manager) {
        this.manager = manager;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        if(manager.connection != null && manager.connection.isRunning()) {
            manager.connection.shutdown();
        }
        manager.connection = manager.createConnection(manager.config);
        return manager.connection != null;
    }
}
