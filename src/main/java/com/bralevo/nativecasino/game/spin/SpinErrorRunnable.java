/*
 * Runs on the render thread after a spin error to pause the reel spin sound and reset the reels.
 */
package com.bralevo.nativecasino.game.spin;

import com.bralevo.nativecasino.game.bigwin.SlotSounds;

class SpinErrorRunnable implements Runnable {
    final SpinEventListener controller;

    SpinErrorRunnable(SpinEventListener controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        SlotSounds.getInstance().pauseReelSpin();
        controller.controller.reels.reset();
    }
}
