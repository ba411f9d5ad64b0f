/*
 * Timer task ending a win presentation: if a round callback was supplied it fires it and then
 * stops the animator; with no callback it does nothing.
 */
package com.bralevo.nativecasino.game.spin;

import com.badlogic.gdx.utils.Timer;

class PresenterDoneTask extends Timer.Task {
    final ReelAnimator presenter;
    final RoundCallback callback;

    PresenterDoneTask(ReelAnimator presenter, RoundCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onComplete();
            presenter.stop();
        }

    }
}
