/*
 * Serializes card deals so that only one card is added and animated at a time. enqueue runs an
 * element at once when the queue is idle and otherwise parks it. The element stays current until
 * the hand's animate loop reports its card animation finished, and that report starts the next
 * pending element. HandManager reads isBusy to hold back its all-finished callback.
 */
package com.bralevo.nativecasino.game.blackjack.cards;

import com.bralevo.nativecasino.game.blackjack.animation.AnimationType;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.Iterator;
import java.util.LinkedList;

public class AnimationQueue {

	private static final String TAG = AnimationQueue.class.getSimpleName();
	private QueueElement current = null;
	private final AnimationListener listener;
	private LinkedList pending = new LinkedList();
	final HandManager manager;

	public AnimationQueue(HandManager handManager, AnimationListener listener) {
		this.listener = listener;
		this.manager = handManager;
	}

	public void enqueue(HandIndexType type, PTCCard card) {
		QueueElement e = new QueueElement(this, type, card);

		// A dealer placeholder request is dropped when any pending element already targets the
		// dealer hand.
		if (type == null && card == null) {
			for (Iterator iterator = pending.iterator(); iterator.hasNext();) {
				QueueElement element = (QueueElement) iterator.next();
				if (element.handIndex == null) {
					return;
				}
			}
		}

		CoreUtils.logMessage(TAG, "addPendingAnimation " + e);
		if (current == null) {
			current = e;
			current.execute();
		} else {
			pending.add(e);
		}
	}

	public void onCardAnimationFinished(PTCCard card, HandIndexType handIndex, AnimationType animationType) {
		CoreUtils.logMessage(AnimationQueue.class.getSimpleName(), "onCardAnimationFinished " + handIndex + " " + card
				+ " animationType = " + animationType);
		// current is cleared first so that, when nothing is pending, isBusy turns false.
		current = null;
		listener.onCardAnimationFinished(handIndex, card, animationType);
		if (false == pending.isEmpty()) {
			current = (QueueElement) pending.pop();
			current.execute();
		}
	}

	public void onHandAnimationFinished(HandIndexType handIndex, AnimationType animationType) {
		CoreUtils.logMessage(AnimationQueue.class.getSimpleName(), "onHandAnimationFinished " + handIndex);
		listener.onHandAnimationFinished(handIndex, animationType);
	}

	/**
	 * True from the moment an element executes until its card animation finishes.
	 */
	boolean isBusy() {
		return current != null;
	}

}
