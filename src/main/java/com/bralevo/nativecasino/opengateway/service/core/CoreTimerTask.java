/*
 * A java.util.TimerTask that, when its Timer fires it, hands its own id back to the owning
 * CoreTimers through onTimerEnd2.
 */
package com.bralevo.nativecasino.opengateway.service.core;

import java.util.TimerTask;

class CoreTimerTask extends TimerTask {

    public final int timerId;
    final CoreTimers manager;

    public CoreTimerTask(CoreTimers manager, int timerId) {
        super();
        this.manager = manager;
        this.timerId = timerId;
    }

    @Override
    public void run() {
        manager.onTimerEnd2(timerId);
    }
}
