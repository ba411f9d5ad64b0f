/*
 * Timer task from scheduleFirstReveal that starts revealing stone 0; ColiseumView.onRevealed
 * chains the remaining stones.
 */
package com.bralevo.nativecasino.game.gladiator.coliseum;

import com.badlogic.gdx.utils.Timer;

class StoneRevealTask extends Timer.Task {
    final ColiseumView view;

    StoneRevealTask(ColiseumView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.stones[0].beginReveal();
    }
}
