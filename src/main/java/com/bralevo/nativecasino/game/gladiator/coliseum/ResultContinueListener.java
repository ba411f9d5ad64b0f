/*
 * Notified after the player dismisses the result screen with its button.
 */
package com.bralevo.nativecasino.game.gladiator.coliseum;

public interface ResultContinueListener {

	void onResultContinue();
	
}
