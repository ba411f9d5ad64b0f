/*
 * Callback for the total win video; when it completes it tells the presentation's listener that
 * the total win has been shown.
 */
package com.bralevo.nativecasino.game.slots.gladiator.jackpot;

import com.bralevo.nativecasino.callbacks.video.Callback;

class TotalWinListener implements Callback {

    final JackpotPresentation presentation;

    TotalWinListener(JackpotPresentation presentation) {
        this.presentation = presentation;
    }

    @Override
    public void onComplete() {
        presentation.listener.onTotalWinShown();
    }
}
