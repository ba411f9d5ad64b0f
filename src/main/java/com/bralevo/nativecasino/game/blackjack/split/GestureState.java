/*
 * Gesture lifecycle: EMPTY, then INITIALIZED while progressing, COMPLETE at threshold.
 */
package com.bralevo.nativecasino.game.blackjack.split;

enum GestureState {
	EMPTY, INITIALIZED, COMPLETE;
}
