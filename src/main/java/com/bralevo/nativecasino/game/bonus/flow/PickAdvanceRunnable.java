/*
 * Advances BonusPick to its next win line on the render thread after a win-line presentation is
 * dismissed.
 */
package com.bralevo.nativecasino.game.bonus.flow;

class PickAdvanceRunnable implements Runnable {
    final PickSourceListener listener;

    PickAdvanceRunnable(PickSourceListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.pick.step++;
        listener.pick.step();
    }
}
