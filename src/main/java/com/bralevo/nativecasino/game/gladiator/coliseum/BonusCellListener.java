/*
 * Receives a cell's reveal-progress and pick events, keyed by index.
 */
package com.bralevo.nativecasino.game.gladiator.coliseum;

public interface BonusCellListener {

	void onRevealed(int revealIdx);
	
	void onPicked(int pickIdx);
	
}
