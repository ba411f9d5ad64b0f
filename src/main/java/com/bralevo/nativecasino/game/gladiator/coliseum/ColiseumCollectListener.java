/*
 * Runs when the result panel's continue is pressed: stops the outro sound and both torch videos,
 * then tells the view's listener the collect is done.
 */
package com.bralevo.nativecasino.game.gladiator.coliseum;

import com.bralevo.nativecasino.game.gladiator2.SoundManager;

class ColiseumCollectListener implements ResultContinueListener {
    final ColiseumView view;

    ColiseumCollectListener(ColiseumView view) {
        this.view = view;
    }

    @Override
    public void onResultContinue() {
        SoundManager.getInstance().stopColiseumOutro();
        view.leftTorch.stop();
        view.rightTorch.stop();
        view.listener.onCollectDone();
    }
}
