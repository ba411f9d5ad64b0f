/*
 * Runnable that ends the controller's flow through finishSpin; StepThreeListener posts it when a
 * result view is dismissed.
 */
package com.bralevo.nativecasino.game.frankie.core;

class StepThreeDoneTask implements Runnable {

    final StepThreeListener owner;

    StepThreeDoneTask(StepThreeListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.finishSpin();
    }
}
