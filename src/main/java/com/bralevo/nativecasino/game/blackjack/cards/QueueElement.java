/*
 * One pending card deal held by AnimationQueue; execute adds its card to the target hand through
 * the queue's HandManager and leaves the animation to that hand's animate loop.
 */
package com.bralevo.nativecasino.game.blackjack.cards;

import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

class QueueElement {

	final AnimationQueue queue;
	HandIndexType handIndex;
	private PTCCard card;

	QueueElement(AnimationQueue animationQueue, HandIndexType handIndex, PTCCard card) {
		this.queue = animationQueue;
		this.handIndex = handIndex;
		this.card = card;
	}
	
	final void execute() {
		CoreUtils.logMessage(AnimationQueue.class.getSimpleName(), "execute " + toString());
		// A null hand index targets the dealer: with a card, that card is dealt; without one, a
		// face-down placeholder is added. Player indexes must exist in the map.
		if (handIndex == null) {
			if (card != null) {
				queue.manager.dealerHand.addCard(card);
			} else {
				queue.manager.dealerHand.addPlaceholder();
			}
		} else {
			((PlayerHand) queue.manager.hands.get(handIndex)).addCard(card);
		}
	}
	@Override
	public String toString() {
		return "AddCardQueueElement " + handIndex + " " + card;
	}
}
