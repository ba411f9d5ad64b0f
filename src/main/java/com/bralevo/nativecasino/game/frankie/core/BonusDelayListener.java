/*
 * Video callback that, on completion, schedules the bonus session's total-win display with no
 * delay, using its DelayedResultTask.
 */
package com.bralevo.nativecasino.game.frankie.core;

import com.bralevo.nativecasino.callbacks.video.Callback;

class BonusDelayListener implements Callback {

    final BonusSession owner;

    BonusDelayListener(BonusSession owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        owner.scheduleResult(0F);
    }
}
