/*
 * Round callback given to the animator so a finished win presentation hands control back to the
 * controller's round finish.
 */
package com.bralevo.nativecasino.game.spin;

class RoundEndCallback implements RoundCallback {
    final SlotGameController controller;

    RoundEndCallback(SlotGameController controller) {
        this.controller = controller;
    }

    @Override
    public void onComplete() {
        controller.finishRound();
    }
}
