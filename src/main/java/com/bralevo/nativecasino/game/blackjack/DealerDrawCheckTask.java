/*
 * One-shot check run after the split hand is played. When the FifthSplit hand is bust or on 21 and
 * the Fifth hand is not on 21, it turns off the bet panel and schedules a DealerDrawTask for 1.1
 * seconds later, which resolves the split.
 */
package com.bralevo.nativecasino.game.blackjack;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;

class DealerDrawCheckTask implements RepeatableRunnable {

    final BlackjackScreen table;

    DealerDrawCheckTask(BlackjackScreen table) {
        this.table = table;
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }

    public void run() {
        if (table.handManager.getHand(HandIndexType.FifthSplit).getLayout().isBust() ||
                table.handManager.getHand(HandIndexType.FifthSplit).getLayout().isTwentyOne()) {
            // split hand is finished while the first hand is not on 21
            if (!table.handManager.getHand(HandIndexType.Fifth).getLayout().isTwentyOne()) {
                table.betPanel.deactivate();
                Timer.schedule(new DealerDrawTask(this), 1.1f);
            }
        }
    }
}
