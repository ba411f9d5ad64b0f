/*
 * Runs on the libGDX thread and passes a copied double-tap's x and y to onPositionChanged on the
 * listener's table.
 */
package com.bralevo.nativecasino.game.blackjack;

import android.view.MotionEvent;

class DoubleTapTask implements Runnable {
    final TableTapListener listener;
    final MotionEvent event;

    DoubleTapTask(TableTapListener listener, MotionEvent event) {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void run() {
        listener.table.onPositionChanged(event.getX(), event.getY());
    }
}
