/*
 * Turns local download broadcasts into download-state changes on one GamePreviewFragment and drops
 * broadcasts about other games.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bralevo.nativecasino.lobby.download.DownloadState;
import com.bralevo.nativecasino.lobby.games.NativeGame;

class DownloadStatusReceiver extends BroadcastReceiver {
    final GamePreviewFragment preview;

    DownloadStatusReceiver(GamePreviewFragment preview) {
        this.preview = preview;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NativeGame game = intent.getParcelableExtra("game");
        // A broadcast with no "game" extra is not filtered out and applies to this preview.
        if (game != null && !game.equals(preview.gameItem)) {
            return;
        }

        switch (intent.getAction()) {
            case "com.bralevo.nativecasino.DOWNLOADING_PROGRESS":
                // Progress arrives as a fraction and is scaled to a truncated percent: 0.427
                // becomes 42.
                preview.updateDownloadState(DownloadState.DOWNLOADING, (int) (intent.getFloatExtra("progress", 0f) * 100f));
                break;
            case "com.bralevo.nativecasino.DOWNLOAD_CANCELED":
                preview.updateDownloadState(DownloadState.UNAVAILABLE, 0);
                break;
            case "com.bralevo.nativecasino.DOWNLOAD_FINISHED":
                preview.updateDownloadState(DownloadState.AVAILABLE, 0);
                break;
            case "com.bralevo.nativecasino.DOWNLOAD_STARTED":
                preview.updateDownloadState(DownloadState.DOWNLOADING, 0);
                break;
            case "com.bralevo.nativecasino.DOWNLOAD_PAUSED":
                // updateDownloadState ignores the progress argument for PAUSED, so the bar keeps
                // its last value.
                preview.updateDownloadState(DownloadState.PAUSED, preview.host.indexOf(preview.gameItem));
                break;
        }
    }
}
