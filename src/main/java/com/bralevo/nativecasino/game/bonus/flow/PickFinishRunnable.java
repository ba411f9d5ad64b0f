/*
 * Calls BonusPick.finish on the render thread once a flow presentation has been dismissed.
 */
package com.bralevo.nativecasino.game.bonus.flow;

class PickFinishRunnable implements Runnable {
    final PickFlowListener listener;

    PickFinishRunnable(PickFlowListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.pick.finish();
    }
}
