package com.bralevo.nativecasino.game.bonus2;

/**
 * Receives a button index only after press and release land on the same unrevealed button.
 */
public interface SelectionListener {
	/** Sent when user touches one of the buttons */
	void onSelect(int selectedIndex);
}
