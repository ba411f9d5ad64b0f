/*
 * Runnable that does nothing if the fifth hand's layout is already complete. Otherwise it
 * deactivates the bet panel and schedules FifthHandResetTask to resolve the fifth hand's split
 * after 1.1 seconds.
 */
package com.bralevo.nativecasino.game.blackjack;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;

class FifthHandWaitTask implements RepeatableRunnable {

    final BlackjackScreen table;

    FifthHandWaitTask(BlackjackScreen table) {
        this.table = table;
    }

    @Override
    public void run() {
        if (!table.handManager.getHand(HandIndexType.Fifth).getLayout().isComplete()) {
            table.betPanel.deactivate();
            Timer.schedule(new FifthHandResetTask(this), 1.1f);
        }
    }
    
    @Override
    public boolean isRepeatable() {
        return false;
    }
}
