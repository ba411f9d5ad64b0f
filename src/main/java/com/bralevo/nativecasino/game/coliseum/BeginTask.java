/*
 * Runnable that runs one step of the ColiseumGame win-line sequence when the application executes
 * it.
 */
package com.bralevo.nativecasino.game.coliseum;

class BeginTask implements Runnable {
    final ColiseumGame game;

    BeginTask(ColiseumGame game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.stepSequence();
    }
}
