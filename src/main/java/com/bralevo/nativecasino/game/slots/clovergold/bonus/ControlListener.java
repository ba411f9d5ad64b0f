/*
 * Receives the control mode that the player picks on the tutorial screen.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

public interface ControlListener {
    void onControlSelected(ControlMode controlMode);
}
