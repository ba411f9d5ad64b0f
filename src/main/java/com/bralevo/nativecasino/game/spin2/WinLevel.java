/*
 * Grades that SpinResult assigns, from the largest win down to no win.
 */
package com.bralevo.nativecasino.game.spin2;

public enum WinLevel
{
	BIG_WIN,
	REGULAR_WIN,
	MINIMAL_WIN,
	NONE;
}
