/*
 * Win result built from a bet and a base win, with its level recomputed from that win.
 */
package com.bralevo.nativecasino.game.frankie.core;

import com.bralevo.nativecasino.game.model.WinResult;

public class SpinDurationEvent extends WinResult{
    public SpinDurationEvent(long baseWin, long bet) {
        super(bet);
        this.win = baseWin;
        updateLevel();
    }
}
