/*
 * Ends a bonus or scatter presentation by stopping the video and finishing the spin. Unlike
 * FirstReelTick it checks only the waiting flag, not whether the player is idle.
 */
package com.bralevo.nativecasino.game.hotelofhorror.network;

import com.bralevo.nativecasino.game.horror.board.line.ReelVideoPlayer;

class SecondReelTick implements Runnable {
    final SecondReelListener listener;

    SecondReelTick(SecondReelListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ReelVideoPlayer list = (ReelVideoPlayer) listener.controller.viewController;
        if (listener.controller.waiting) {
            return;
        }
        list.stopAll();
        listener.controller.finishSpin();
    }
}
