/*
 * Shows the url popup with the third argument true, passing an OpenGameCallback that reports
 * acceptBonus under the stored name and releases SHOW_LIMITS.
 */
package com.bralevo.nativecasino.new_lobby;

/**
 * Shows the popup for a received confirmation url
 */
class OpenGameTask implements Runnable {
    final LobbyServiceListener lobby;
    final String url;
    final int flags;
    final String name;

    OpenGameTask(LobbyServiceListener l, String url, int flags, String name) {
        lobby = l;
        this.url = url;
        this.flags = flags;
        this.name = name;
    }

    @Override
    public void run() {
        lobby.lobby.lobbyActivity.showUrlPopup(url, flags, true, new OpenGameCallback(this));
    }
}
