/*
 * Timer task that passes its stored count to setBalance on the view's reels when it fires.
 */
package com.bralevo.nativecasino.game.ironman2.screen;

import com.badlogic.gdx.utils.Timer;

class SpinDelayTask extends Timer.Task {
    final GameView view;
    final int index;

    SpinDelayTask(GameView view, int i) {
        this.view = view;
        this.index = i;
    }

    @Override
    public void run() {
        view.reels.setBalance(index);
    }
}
