/*
 * Lobby entry for an HtmlGame that also carries a URL string, set once in the constructor and read
 * through getUrl.
 */
package com.bralevo.nativecasino.lobby;

import com.bralevo.nativecasino.lobby.games.HtmlGame;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

public class HtmlLobbyGameEntry extends LobbyGameEntry {
    private String url;

    public HtmlLobbyGameEntry(HtmlGame item, GameBettingInfo info, boolean opened, boolean active, String url) {
        super(item, info, opened, active);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
