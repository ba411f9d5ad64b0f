/*
 * Timer task that empties the board's recent-line list and refreshes it, leaving only a selected
 * line's cell shown.
 */
package com.bralevo.nativecasino.game.slot.hotnumbers;

import com.badlogic.gdx.utils.Timer.Task;

class RefreshTask extends Task {
    final HotNumberBoard board;

    RefreshTask( HotNumberBoard board ) {
        super();
        this.board = board;
    }


    @Override
    public void run() {
        board.recentNumbers.clear();
        board.refreshCells();
    }
}
