/*
 * A timer task that clears its BetPlace's chips when it runs; clearBets schedules it.
 */
package com.bralevo.nativecasino.game.blackjack.bet;

import com.badlogic.gdx.utils.Timer.Task;

class HideTask extends Task {
    final BetPlace betPlace;
    HideTask( BetPlace betPlace ) {
        this.betPlace = betPlace;
    }

    @Override
    public void run() {
        betPlace.clearChips();
    }
}
