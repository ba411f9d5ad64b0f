/*
 * Three phases of a spin; SlotGameScreen.setState acts on each one.
 */
package com.bralevo.nativecasino.game.spin3;

public enum SpinState {
	BETTING, SPINNING, SHOWING_RESULT;
}
