/*
 * Notified after the player dismisses the intro screen with its button.
 */
package com.bralevo.nativecasino.game.gladiator.coliseum;

public interface IntroContinueListener {

	void onIntroContinue();
	
}
