package com.bralevo.nativecasino.game.hotelbonus;

/**
 * onCheckpointReached receives the checkpoint count after the increment, from 1 to 6.
 */
public interface TrainEventListener {

    /**
     * Called when the fade-out or shrink animation has finished.
     */
    void onFinished();

    /**
     * Called when the train passes the next checkpoint.
     */
    void onCheckpointReached(int resultCount);
}
