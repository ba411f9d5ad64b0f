/*
 * Render-thread step that tells the board's current listener a single cell's video has finished.
 */
package com.bralevo.nativecasino.game.templetrove.diamondbonus;

class RevealListenerRunnable implements Runnable {

    final RevealListener listener;

    RevealListenerRunnable(RevealListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.board.listener.onSingleRevealed();
    }
}
