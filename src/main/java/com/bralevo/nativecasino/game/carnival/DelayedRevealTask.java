/*
 * Timer task that, when it fires, hands its stored reel index to the owning stage's board through
 * setBetAmount.
 */
package com.bralevo.nativecasino.game.carnival;

import com.badlogic.gdx.utils.Timer;

class DelayedRevealTask extends Timer.Task{

    final int reelIndex;
    final TableStage owner;

    DelayedRevealTask(TableStage owner, int i){
        this.owner = owner;
        reelIndex = i;
    }

    @Override
    public void run() {
        owner.reelGrid.setBetAmount(reelIndex);
    }

}
