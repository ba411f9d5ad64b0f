/*
 * Shows the url popup with the third argument false and a UrlLaunchCallback, which calls
 * acceptBonus with the url only when flags is non-zero.
 */
package com.bralevo.nativecasino.new_lobby;

/***
 *  Task that shows the popup for a received url
 */
class UrlLaunchTask implements Runnable {
    final LobbyServiceListener lobby;
    final String url;
    final int flags;

    UrlLaunchTask(LobbyServiceListener l, String url, int flags) {
        this.lobby = l;
        this.url = url;
        this.flags = flags;
    }

    @Override
    public void run() {
        lobby.lobby.lobbyActivity.showUrlPopup(url, flags, false, new UrlLaunchCallback(this));
    }
}
