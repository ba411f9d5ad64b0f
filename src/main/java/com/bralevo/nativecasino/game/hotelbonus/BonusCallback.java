/*
 * Callbacks from the bonus screen: a picked direction (0 or 1), completion and cancellation.
 */
package com.bralevo.nativecasino.game.hotelbonus;

public interface BonusCallback {
	void onDirectionPicked(int stage);
	void onComplete();
	void onCancel();
}
