/*
 * Names the phases of a spin round: betting, spinning and showing the result.
 */
package com.bralevo.nativecasino.game.ironman2;

public enum SpinState {

	BETTING,
	SPINNING,
	SHOWING_RESULT

}
