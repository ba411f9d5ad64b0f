/*
 * Restores a free spins session from a state notification on the render thread. It shows the
 * reveal with the spin count and wild, restores the spin engine, refreshes the totals and
 * accumulated win, then either schedules the wild choosing or spins at once.
 */
package com.bralevo.nativecasino.game.spin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.fruit.ClassicSlotConfig;
import com.bralevo.nativecasino.game.fruit.FruitSymbol;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.BC3DClientStateNotificationInfo;

class FreeSpinsRunnable implements Runnable {
    final SpinEventListener listener;
    final BC3DClientStateNotificationInfo info;

    FreeSpinsRunnable(SpinEventListener listener, BC3DClientStateNotificationInfo info) {
        this.listener = listener;
        this.info = info;
    }

    @Override
    public void run() {
        // A game opened without its seat (not as a broken game) has no view until the seat is picked
        if (listener.controller.view2 == null) {
            // Reposts itself to the next frame until the view exists, so the notification is
            // retried each frame rather than dropped.
            Gdx.app.postRunnable(this);
            return;
        }
        listener.controller.view2.scheduleReveal(info.getFreeSpinsInfo().getNumFreeSpins(), (FruitSymbol) ((ClassicSlotConfig)listener.controller.bettingModel).getWildSymbol(info.getRandWild()), 0f);
        listener.controller.gameState.restoreFreeSpins(info.getFreeSpinsInfo(), info.getRandWild());
        listener.controller.refreshView();
        listener.controller.view2.showFreeSpinsWin(listener.controller.gameState.getFreeSpinState().getTotalWin());
        // Without the start-bonus flag the wild choosing follows after one second; with it the
        // next free spin is requested directly.
        if (!listener.controller.gameState.getFreeSpinState().isStartBonus()) {
            Timer.schedule(new FreeSpinDelayTask(this), 1f);
        } else {
            listener.controller.trySpin();
        }
    }
}
