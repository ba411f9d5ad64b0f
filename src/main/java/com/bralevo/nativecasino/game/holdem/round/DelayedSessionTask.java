/*
 * A libGDX timer task that asks the table to reveal the dealer's hand; onHitFinished schedules it
 * one second later.
 */
package com.bralevo.nativecasino.game.holdem.round;

import com.badlogic.gdx.utils.Timer;

class DelayedSessionTask extends Timer.Task {

    final HoldemGame game;

    DelayedSessionTask(final HoldemGame game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.session.getTableState().revealDealer();
    }
}
