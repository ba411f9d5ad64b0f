/*
 * Runnable that shows the controller's next win line, or finishes once all lines are shown.
 */
package com.bralevo.nativecasino.game.frankie.core;

class ProceedSpinTask implements Runnable {

    final SpinFlowController owner;

    ProceedSpinTask(SpinFlowController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.playNextSymbol();
    }
}
