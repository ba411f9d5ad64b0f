/*
 * Contract for the seat marker the controller casts on load, giving it the balance display, slot
 * view, reels and bonus controller.
 */
package com.bralevo.nativecasino.game.spin;

import com.bralevo.nativecasino.game.bigwin.SlotViewCallbacks;
import com.bralevo.nativecasino.game.bigwin.model.BigWinVideoManager;
import com.bralevo.nativecasino.game.reel.ReelSet;

public interface GameSession {
    void setBalance(long balance);

    SlotViewCallbacks getView();

    ReelSet getReels();

    BigWinVideoManager getBonusController();
}
