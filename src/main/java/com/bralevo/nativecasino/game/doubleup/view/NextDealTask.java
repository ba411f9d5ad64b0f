/*
 * Runs 0.2 s after a DealTask and passes the dealt hand's index plus one to host.onDelayElapsed.
 */
package com.bralevo.nativecasino.game.doubleup.view;

import com.badlogic.gdx.utils.Timer;

class NextDealTask extends Timer.Task {
        
    final DealTask task;
        
    NextDealTask(DealTask task) {
        this.task = task;
    }
        
    @Override
    public void run() {
        task.owner.host.onDelayElapsed(task.index + 1);
    }

}
