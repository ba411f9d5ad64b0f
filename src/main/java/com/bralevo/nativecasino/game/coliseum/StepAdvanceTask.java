/*
 * Posted when a win-line animation is dismissed. It moves to the next win line and plays it, or
 * ends once index reaches the line count.
 */
package com.bralevo.nativecasino.game.coliseum;

class StepAdvanceTask implements Runnable {
    final StepListener listener;

    StepAdvanceTask(StepListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.game.index = listener.game.index + 1;
        listener.game.stepSequence();
    }
}
