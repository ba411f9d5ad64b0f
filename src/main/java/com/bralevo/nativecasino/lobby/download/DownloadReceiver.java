package com.bralevo.nativecasino.lobby.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bralevo.nativecasino.utils.ConnectivityUtils;

/**
 * Connectivity changes while game packages download: without a network every running task
 * pauses; when the network is back the paused ones go on and the progress is sent again.
 */
class DownloadReceiver extends BroadcastReceiver {
    final DownloadManager manager;

    DownloadReceiver(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = ConnectivityUtils.isConnected(context);
        synchronized (manager) {
            for (ResourceDownloadTask task : manager.downloads.values()) {
                if (connected && task.paused) {
                    task.resume();
                } else if (!connected && !task.paused) {
                    task.pause();
                }
            }
        }
        if (connected) {
            manager.broadcastProgress(null);
        }
    }
}
