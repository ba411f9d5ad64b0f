/*
 * Runs on the render thread after the full-board video ends and tells the board's current listener
 * that everything is revealed.
 */
package com.bralevo.nativecasino.game.templetrove.diamondbonus;

class AllRevealListenerRunnable implements Runnable {

    final AllRevealListener listener;

    AllRevealListenerRunnable(AllRevealListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.board.listener.onAllRevealed();
    }
}
