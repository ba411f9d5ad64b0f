/*
 * Adds spin start and stop notifications to the GameCallbacks contract.
 */
package com.bralevo.nativecasino.game.gladiator2;

import com.bralevo.nativecasino.game.core.GameCallbacks;

public interface ReelEventListener extends GameCallbacks {
	void onSpinStarted();
    void onSpinStopped();
}
