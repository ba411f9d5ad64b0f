/*
 * Timer task that runs two seconds after a type-3 stone reveal and passes the row values to the
 * view through revealBonusResults.
 */
package com.bralevo.nativecasino.game.coliseum;

import com.badlogic.gdx.utils.Timer;

class RevealBonusTask extends Timer.Task {
    final ColiseumBonusHandler owner;

    RevealBonusTask(ColiseumBonusHandler coliseumBonusHandler) {
        this.owner = coliseumBonusHandler;
    }

    @Override
    public void run() {
        this.owner.revealBonusResults();
    }
}
