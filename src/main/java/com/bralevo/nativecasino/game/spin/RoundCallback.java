package com.bralevo.nativecasino.game.spin;

/** Called when the win presentation of a round is done. */
public interface RoundCallback {
    /**
     * Called once a presentation that has a callback finishes.
     */
    void onComplete();
}
