package com.bralevo.nativecasino.game.blackjack.cards;

/**
 * Card lifecycle: waiting to be dealt, animating, then at rest.
 */
public enum CardState {
	CREATED,
	ANIMATING,
	DORMANCY
}
