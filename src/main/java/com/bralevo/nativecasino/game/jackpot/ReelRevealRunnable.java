/*
 * Deferred reveal posted by the grid. The next symbol is taken from the queue when it runs; a true
 * flag selects the video reveal and false selects the delayed greyed reveal.
 */
package com.bralevo.nativecasino.game.jackpot;

class ReelRevealRunnable implements Runnable {
    final boolean instant;
    final JackpotReel reel;
    final JackpotGrid grid;

    ReelRevealRunnable(JackpotGrid grid, JackpotReel reel, boolean instant) {
        this.grid = grid;
        this.reel = reel;
        this.instant = instant;
    }

    @Override
    public void run() {
        this.reel.reveal(this.grid.nextSymbol(), this.instant);
    }
}
