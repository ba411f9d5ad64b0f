/*
 * Timer task, scheduled 0.25 s after the backdrop fully opens, that reports onPresentationEnd to
 * the presentation's listener.
 */
package com.bralevo.nativecasino.game.slots.gladiator.jackpot;

import com.badlogic.gdx.utils.Timer;

class PresentationEndTask extends Timer.Task {

    final JackpotPresentation presentation;

    PresentationEndTask(JackpotPresentation presentation) {
        super();
        this.presentation = presentation;
    }

    @Override
    public void run() {
        presentation.listener.onPresentationEnd();
    }
}
