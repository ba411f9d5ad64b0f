/*
 * Single callback, fired when the game-over animation has finished.
 */
package com.bralevo.nativecasino.game.hotelbonus;

public interface EndListener {
	void onGameOver();
}
