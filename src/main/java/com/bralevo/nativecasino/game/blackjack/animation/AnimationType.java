/*
 * Kinds of card motion; AnimationFactory builds one Animation2 subclass per constant.
 */
package com.bralevo.nativecasino.game.blackjack.animation;

public enum AnimationType {
		PLAYER,
		DEALER_WITH_FLIP,
		DEALER_WITHOUT_FLIP,
		SPLIT_LEFT,
		SPLIT_RIGHT,
		FLIP,
		MOVE_TO_CORNER,
        MOVE_FROM_CORNER,
        PLAYER_AFTER_SPLIT;
}
