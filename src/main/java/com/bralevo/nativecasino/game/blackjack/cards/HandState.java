/*
 * Whether a hand is running a card animation or is at rest.
 */
package com.bralevo.nativecasino.game.blackjack.cards;

enum HandState {
	CARD_ANIMATION,
	CARD_DORMANCY
}
