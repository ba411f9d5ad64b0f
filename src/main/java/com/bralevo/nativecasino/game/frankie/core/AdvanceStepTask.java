/*
 * Increments the owning controller's win-line index through its listener, then shows the next line
 * or ends the sequence once every line has been shown.
 */
package com.bralevo.nativecasino.game.frankie.core;

class AdvanceStepTask implements Runnable {

    final StepOneListener owner;

    AdvanceStepTask(StepOneListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.stepIndex++;
        owner.owner.playNextSymbol();
    }
}
