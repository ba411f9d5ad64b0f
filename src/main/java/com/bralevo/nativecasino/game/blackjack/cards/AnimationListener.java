/*
 * Callbacks through which card animations report progress: one per finished card, one per finished
 * hand, and one once every hand has settled.
 */
package com.bralevo.nativecasino.game.blackjack.cards;

import com.bralevo.nativecasino.game.blackjack.animation.AnimationType;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;

public interface AnimationListener {
	/**
	 * A null handIndex refers to the dealer's hand.
	 */
	public void onHandAnimationFinished(HandIndexType handIndex, AnimationType animationType);

	public void onCardAnimationFinished(HandIndexType handIndex, PTCCard card, AnimationType animationType);

	public void onAnimationsFinished();
}
