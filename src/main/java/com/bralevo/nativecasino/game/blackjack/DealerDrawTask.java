/*
 * Timer task fired 1.1 seconds after DealerDrawCheckTask schedules it; it reaches the table
 * through that task and resolves the split on the Fifth hand.
 */
package com.bralevo.nativecasino.game.blackjack;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;

class DealerDrawTask extends Timer.Task {
    final DealerDrawCheckTask action;

    DealerDrawTask(DealerDrawCheckTask action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.table.handManager.resolveSplit(HandIndexType.Fifth);
    }
}
