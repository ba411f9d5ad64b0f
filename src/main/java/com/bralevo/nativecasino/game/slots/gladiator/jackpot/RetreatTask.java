/*
 * Timer task, scheduled 0.25 s after the backdrop fully closes and the group hides, that reports
 * onRetreat.
 */
package com.bralevo.nativecasino.game.slots.gladiator.jackpot;

import com.badlogic.gdx.utils.Timer;

class RetreatTask extends Timer.Task {

    final JackpotPresentation presentation;

    RetreatTask(JackpotPresentation presentation) {
        super();
        this.presentation = presentation;
    }

    @Override
    public void run() {
        presentation.listener.onRetreat();
    }
}
