/*
 * Timer task that shows the session's target win, accumulated win and multiplier, then plays the
 * win-increase sound scaled by target over bet.
 */
package com.bralevo.nativecasino.game.frankie.core;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.frankiedettori.GameSounds;

class DelayedResultTask extends Timer.Task {

    final BonusSession owner;

    DelayedResultTask(BonusSession owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.reelView.showTotalWin(owner.targetWin, owner.bonusWin, owner.multiplier);
        // A zero bet makes this long division throw; a target of 500 with a bet of 10 passes 50.
        GameSounds.getInstance().playWinIncrease((int) (owner.targetWin / owner.bet));
    }
}
