/*
 * Ends the bonus two seconds after a DIAMOND result by calling hideBonus.
 */
package com.bralevo.nativecasino.game.bonus.flow;

import com.badlogic.gdx.utils.Timer;

class WishHideTask extends Timer.Task {
    final TempleTroveBonus bonus;

    WishHideTask(TempleTroveBonus bonus) {
        this.bonus = bonus;
    }

    @Override
    public void run() {
        bonus.hideBonus();
    }
}
