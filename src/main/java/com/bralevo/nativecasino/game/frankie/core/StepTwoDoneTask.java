/*
 * Runnable that ends the controller's flow through finishSpin; StepTwoListener posts it when a
 * scatter or bonus view is dismissed.
 */
package com.bralevo.nativecasino.game.frankie.core;

class StepTwoDoneTask implements Runnable {

    final StepTwoListener owner;

    StepTwoDoneTask(StepTwoListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.finishSpin();
    }
}
