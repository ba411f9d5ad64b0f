/*
 * Callback passed to the intro video; when playback completes it tells the presentation's current
 * listener that the intro is done.
 */
package com.bralevo.nativecasino.game.slots.gladiator.jackpot;

import com.bralevo.nativecasino.callbacks.video.Callback;

class IntroFinishedListener implements Callback {

    final JackpotPresentation presentation;

    IntroFinishedListener(JackpotPresentation presentation) {
        this.presentation = presentation;
    }

    @Override
    public void onComplete() {
        presentation.listener.onIntroDone();
    }
}
