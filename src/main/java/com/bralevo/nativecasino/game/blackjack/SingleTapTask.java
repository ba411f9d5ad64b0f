/*
 * Runs on the libGDX thread and passes a copied single tap's x and y to onPositionReset on the
 * listener's table.
 */
package com.bralevo.nativecasino.game.blackjack;

import android.view.MotionEvent;

class SingleTapTask implements Runnable {
    final TableTapListener listener;
    final MotionEvent event;

    SingleTapTask(TableTapListener listener, MotionEvent event) {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void run() {
        listener.table.onPositionReset(event.getX(), event.getY());
    }
}
