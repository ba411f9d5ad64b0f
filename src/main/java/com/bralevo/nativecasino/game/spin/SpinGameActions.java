/*
 * Thin facade over the controller's bet, spin and autoplay operations; each method forwards to the
 * same-named controller method with no checks of its own, so all state rules live in the
 * controller.
 */
package com.bralevo.nativecasino.game.spin;

public class SpinGameActions {
    private SlotGameController controller;

    public SpinGameActions(SlotGameController controller) {
        this.controller = controller;
    }

    public void incrementBet() {
        controller.incrementBet();
    }

    public void decrementBet() {
        controller.decrementBet();
    }

    public void clearBets() {
        controller.clearBets();
    }

    public void rebet() {
        controller.rebet();
    }

    public void changeCoinSize() {
        controller.changeCoinSize();
    }

    /**
     * Returns nothing, so the false from a refused spin is dropped here.
     */
    public void trySpin() {
        controller.trySpin();
    }

    public void enableAutoSpin() {
        controller.enableAutoSpin();
    }

    public void resetSpinState() {
        controller.resetSpinState();
    }

    public void stopAutoSpin() {
        controller.stopAutoSpin();
    }

    public void startAutoSpin() {
        controller.startAutoSpin();
    }
}
