/*
 * Completion handler for the hint animation in ColiseumView.showStoneHint: hides the stone's
 * labels, then tells the view's listener the stone is cleared.
 */
package com.bralevo.nativecasino.game.gladiator.coliseum;

import com.bralevo.nativecasino.callbacks.video.Callback;

class StoneHideCallback implements Callback {
    final ColiseumView view;
    final BonusCell stone;

    StoneHideCallback(ColiseumView view, BonusCell stone) {
        this.view = view;
        this.stone = stone;
    }

    @Override
    public void onComplete() {
        stone.hideLabels();
        view.listener.onStoneCleared();
    }
}
