/*
 * Keeps a reel index, a stop index and the symbols; when run, it schedules that reel's stop on the
 * game view and passes the same values to the bonus view's race results.
 */
package com.bralevo.nativecasino.game.frankie.core;

import java.util.ArrayList;

class ReelStopTask implements Runnable {

    final GatewayEventHandler owner;
    final int reelIndex;
    final int stopIndex;
    final ArrayList symbols;

    ReelStopTask(GatewayEventHandler owner, int reelIndex, int stopIndex, ArrayList symbols) {
        this.owner = owner;
        this.reelIndex = reelIndex;
        this.stopIndex = stopIndex;
        this.symbols = symbols;
    }

    @Override
    public void run() {
        owner.controller.gameView.scheduleReelStop(reelIndex);
        // The order here is stop index first, then reel index.
        owner.controller.bonusView.setRaceResults(stopIndex, reelIndex, symbols);
    }
}
