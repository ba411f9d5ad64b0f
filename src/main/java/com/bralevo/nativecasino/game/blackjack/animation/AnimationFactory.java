/*
 * Maps each AnimationType to the Animation2 subclass that plays it, passing the type on so the
 * result's getType reports it.
 */
package com.bralevo.nativecasino.game.blackjack.animation;

import com.badlogic.gdx.graphics.g3d.ModelInstance;

public class AnimationFactory {
	/**
	 * Every constant of AnimationType has a case here; a constant added without one reaches the
	 * default and throws IllegalArgumentException, and a null type throws NullPointerException at
	 * the switch.
	 */
	public static Animation2 create(AnimationType type, int index, ModelInstance card) {

		Animation2 animation = null;
		switch (type) {
		case FLIP:
			animation = new FlipAnimation(card, index, type);
			break;
		case DEALER_WITH_FLIP:
			animation = new DealerFlipAnimation(card, index, type);
			break;
		case DEALER_WITHOUT_FLIP:
			animation = new DealerAnimation(card, index, type);
			break;
		case PLAYER:
			animation = new FlipRaiseAnimation(card, index, type);
			break;
		case SPLIT_LEFT:
			animation = new FlipLowerAnimation(card, index, type);
			break;
		case SPLIT_RIGHT:
			animation = new FlipSideAnimation(card, index, type);
			break;
		case MOVE_TO_CORNER:
			animation = new MoveToCornerAnimation(card, index, type);
			break;
        case MOVE_FROM_CORNER:
            animation = new MoveFromCornerAnimation(card, index, type);
            break;
        case PLAYER_AFTER_SPLIT:
            animation = new SlideAnimation(card, index, type);
            break;
		default:
			throw new IllegalArgumentException("Unknown animation type");
		}
		return animation;
	}

}
