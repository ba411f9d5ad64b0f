/*
 * Timer task scheduled by revealBonusResults. It reads the counts and symbols when it runs, so
 * values applied before then are included in the bonus result view.
 */
package com.bralevo.nativecasino.game.coliseum;

import com.badlogic.gdx.utils.Timer;

class ShowResultTask extends Timer.Task {
    final ColiseumBonusHandler owner;

    ShowResultTask(ColiseumBonusHandler coliseumBonusHandler) {
        this.owner = coliseumBonusHandler;
    }

    @Override
    public void run() {
        this.owner.view.showBonusResult(this.owner.countA, this.owner.countB, this.owner.firstSymbol, this.owner.secondSymbol);
    }
}
