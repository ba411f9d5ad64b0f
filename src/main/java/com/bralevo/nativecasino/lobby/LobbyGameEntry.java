/*
 * Holds one lobby game's item, its betting info, and the opened and active flags. Every field is
 * private, is set only in the constructor and is read back through getters, so an entry does not
 * change after it is created.
 */
package com.bralevo.nativecasino.lobby;

import com.bralevo.nativecasino.lobby.games.GameItem;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

public class LobbyGameEntry {
    private GameItem item;
    private GameBettingInfo info;
    private boolean opened;
    private boolean active;

    public LobbyGameEntry(GameItem item, GameBettingInfo info, boolean opened, boolean active) {
        this.item = item;
        this.info = info;
        this.opened = opened;
        this.active = active;
    }

    public GameItem getItem() {
        return item;
    }

    public GameBettingInfo getInfo() {
        return info;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isActive() {
        return active;
    }
}
