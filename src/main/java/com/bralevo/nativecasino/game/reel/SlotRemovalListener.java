/*
 * Callback receiving the index of a reel that has just stopped.
 */
package com.bralevo.nativecasino.game.reel;

public interface SlotRemovalListener {
    void onSlotRemoved(int slotNumber);

}
