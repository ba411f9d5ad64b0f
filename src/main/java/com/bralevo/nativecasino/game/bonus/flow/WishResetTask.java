/*
 * Shows the game screen again a fifth of a second after the bonus is collected.
 */
package com.bralevo.nativecasino.game.bonus.flow;

import com.badlogic.gdx.utils.Timer;

class WishResetTask extends Timer.Task {
    final TempleTroveBonus bonus;

    WishResetTask(TempleTroveBonus bonus) {
        this.bonus = bonus;
    }

    @Override
    public void run() {
        bonus.gameScreen.onShow();
    }
}
