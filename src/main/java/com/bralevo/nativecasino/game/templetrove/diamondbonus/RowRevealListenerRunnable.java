/*
 * Render-thread step reporting to the board's current listener that a row video has finished.
 */
package com.bralevo.nativecasino.game.templetrove.diamondbonus;

class RowRevealListenerRunnable implements Runnable {

    final RowRevealListener listener;

    RowRevealListenerRunnable(RowRevealListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.board.listener.onRowRevealed();
    }
}
