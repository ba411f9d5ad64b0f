package com.bralevo.nativecasino.game.bonus;

/**
 * Interface for coin drop callback.
 */
public interface DropListener {
    /** Called when the coin has been dropped. */
    void onDropped();
}
