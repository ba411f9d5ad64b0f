/*
 * Timer task that asks the screen's hand manager to resolve the split of the fifth hand;
 * FifthHandWaitTask schedules it 1.1 seconds ahead.
 */
package com.bralevo.nativecasino.game.blackjack;

import com.badlogic.gdx.utils.Timer.Task;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;

class FifthHandResetTask extends Task {

    final FifthHandWaitTask waitTask;

    FifthHandResetTask(FifthHandWaitTask waitTask) {
        this.waitTask = waitTask;
    }

    @Override
    public void run() {
        waitTask.table.handManager.resolveSplit(HandIndexType.Fifth);
    }

}
