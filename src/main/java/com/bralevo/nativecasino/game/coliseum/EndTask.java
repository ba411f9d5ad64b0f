/*
 * Posted by EndListener on dismiss; finishes the ColiseumGame sequence through endSequence.
 */
package com.bralevo.nativecasino.game.coliseum;

class EndTask implements Runnable {
    final EndListener listener;

    EndTask(EndListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.game.endSequence();
    }
}
