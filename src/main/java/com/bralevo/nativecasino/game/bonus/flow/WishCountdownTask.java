/*
 * Spends the first wish one second after start with no payout, updates the panel and asks the
 * controller to collect.
 */
package com.bralevo.nativecasino.game.bonus.flow;

import com.badlogic.gdx.utils.Timer;

class WishCountdownTask extends Timer.Task {
    final TempleTroveBonus bonus;

    WishCountdownTask(TempleTroveBonus bonus) {
        this.bonus = bonus;
    }

    @Override
    public void run() {
        bonus.wishesLeft--;
        bonus.bonusView.updateStatus(bonus.wishesLeft, 0, false, false);
        bonus.pickerSource.collectWin();
    }
}
