package com.bralevo.nativecasino.game.gamble;

/**
 * Listener for events regarding game state.
 */
public interface RoundStateListener
{
    /**
     * Called from setState after the state is stored, so getState returns the new value.
     */
    void onStateChanged(DoubleUpController controller);
}
