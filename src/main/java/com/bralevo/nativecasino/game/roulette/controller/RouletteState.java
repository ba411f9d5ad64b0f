/*
 * Round phases: placeBets sets PLAYING, resetBets sets BETTING, and initGame handles only BETTING
 * and SHOWING_RESULT.
 */
package com.bralevo.nativecasino.game.roulette.controller;

public enum RouletteState {
	BETTING, PLAYING, SHOWING_RESULT
}
