/*
 * The four states that getState can report for a game download.
 */
package com.bralevo.nativecasino.lobby.download;

public enum DownloadState {
    AVAILABLE,
    PAUSED,
    UNAVAILABLE,
    DOWNLOADING
}
