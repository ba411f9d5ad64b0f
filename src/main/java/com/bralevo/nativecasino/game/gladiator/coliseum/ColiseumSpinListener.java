/*
 * Runs when the intro panel's continue is pressed: stops the intro sound, asks the view's listener
 * to spin, then starts the row arrow video.
 */
package com.bralevo.nativecasino.game.gladiator.coliseum;

import com.bralevo.nativecasino.game.gladiator2.SoundManager;

class ColiseumSpinListener implements IntroContinueListener {
    final ColiseumView view;

    ColiseumSpinListener(ColiseumView view) {
        this.view = view;
    }

    @Override
    public void onIntroContinue() {
        SoundManager.getInstance().stopColiseumIntro();
        view.listener.onSpin();
        view.arrow.playAsync();
    }
}
