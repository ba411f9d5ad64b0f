/*
 * Scheduled five seconds ahead by BonusStage.showResult; tells the stage's callback the bonus has
 * ended.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.badlogic.gdx.utils.Timer;

class ScreenDelayTask extends Timer.Task {
    final BonusStage owner;

    ScreenDelayTask(BonusStage owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.callback.onEnd();
    }
}
