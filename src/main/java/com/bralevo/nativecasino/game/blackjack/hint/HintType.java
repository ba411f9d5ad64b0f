/*
 * Five hint kinds as plain constants, with NONE among them.
 */
package com.bralevo.nativecasino.game.blackjack.hint;

public enum HintType {

	WAITING_FOR_ACTION,
	ACTION_HINT,
	BEFORE_NEW_GAME_HINT,
	BETTING_HINT,
	NONE
}
