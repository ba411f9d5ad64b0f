/*
 * Advances the win-line presentation by one line. It fires from both the sound's ResumeCallback
 * and the video dismissal, and only the call that arrives when the sound has ended and the player
 * is idle moves on.
 */
package com.bralevo.nativecasino.game.hotelofhorror.network;

import com.bralevo.nativecasino.game.horror.board.line.ReelVideoPlayer;

class FirstReelTick implements Runnable {
    final FirstReelListener listener;

    FirstReelTick(FirstReelListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ReelVideoPlayer list = (ReelVideoPlayer) listener.controller.viewController;
        if (listener.controller.waiting || !list.isIdle()) {
            return;
        }
        list.stopAll();
        listener.controller.reelIndex++;
        listener.controller.spinNext();
    }
}
