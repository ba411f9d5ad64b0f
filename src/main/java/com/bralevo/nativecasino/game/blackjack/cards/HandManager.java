/*
 * Owns every player hand, keyed by HandIndexType, and the dealer hand, and routes all card
 * additions through one AnimationQueue so that cards land one after another. The render loop calls
 * updateAnimations each frame. That call drives at most one hand forward and tells the listener
 * when everything has come to rest. split, resolveSplit and applyToFifthHand reshape hands during
 * splits.
 */
package com.bralevo.nativecasino.game.blackjack.cards;

import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.bralevo.nativecasino.game.blackjack.HandOutcome;
import com.bralevo.nativecasino.game.blackjack.split.ProgressEventType;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A collection of player hands and one dealer hand.
 *
 */
public class HandManager {

	ConcurrentHashMap hands;
	DealerHand dealerHand;
	AnimationQueue animationQueue;
	/**
	 * Whether the previous updateAnimations call found a hand animating; it is used to detect the
	 * change to idle.
	 */
	boolean animating;
	private final AnimationListener listener;
	private Stage stage;

	public HandManager(AnimationListener listener, Stage stage) {
		this.hands = new ConcurrentHashMap();
		this.animating = false;
		this.animationQueue = new AnimationQueue(this, listener);
		this.listener = listener;
		this.dealerHand = new DealerHand(animationQueue, stage);
		this.stage = stage;
	}

	public void addHand(HandIndexType type) {
		this.hands.put(type, new PlayerHand(this.animationQueue, type, stage));
	}

	public void removeHand(HandIndexType type) {
		this.hands.remove(type);
	}

	public boolean updateAnimations() {
		boolean isAnimating = false;
		// Player hands run in the map's iteration order, and the first one still animating stops
		// the loop; the dealer runs only when no player hand is busy.
		for (Iterator iterator = hands.values().iterator(); iterator.hasNext();) {
			PlayerHand hand = (PlayerHand) iterator.next();
			isAnimating = hand.animate();
			if (isAnimating) {
				break;
			}
		}

		if (!isAnimating) {
			isAnimating = dealerHand.animate();
		}

		// onAnimationsFinished fires only on the change from animating to idle, and only when no
		// queued card is current, because a card that has just settled may already have started
		// the next one.
		if (this.animating && !isAnimating) {
			this.animating = isAnimating;
			if (animationQueue.isBusy() == false) {
				listener.onAnimationsFinished();
			}
		} else if (this.animating == false && isAnimating) {
			this.animating = isAnimating;
		}

		return isAnimating;
	}

	public PlayerHand getHand(HandIndexType handIndex) {
		return (PlayerHand) this.hands.get(handIndex);
	}

	public void render(ModelBatch modelBatch) {
		for (Iterator iterator = hands.values().iterator(); iterator.hasNext();) {
			PlayerHand hand = (PlayerHand) iterator.next();
			hand.render(modelBatch);
		}

		dealerHand.render(modelBatch);
	}

	public void reset() {
		for (Iterator iterator = hands.values().iterator(); iterator.hasNext();) {
			PlayerHand hand = (PlayerHand) iterator.next();
			hand.clear();
		}
		dealerHand.clear();
		// The FifthSplit hand is removed outright, while the other hands are only emptied.
		removeHand(HandIndexType.FifthSplit);
	}

	public void addDealerCards(ArrayList cards) {
		for (Iterator iterator = cards.iterator(); iterator.hasNext();) {
			PTCCard card = (PTCCard) iterator.next();
			this.animationQueue.enqueue(null, card);
		}
	}

	public void addDealerCard(PTCCard processingCard) {
		this.animationQueue.enqueue(null, processingCard);
	}


	public void applyToFifthHand(ProgressEventType eventType, float progress) {
		// Requires the Fifth hand to be present.
		PlayerHand hand = (PlayerHand) this.hands.get(HandIndexType.Fifth);
		hand.applyTransition(eventType, progress);
	}

	public void addCard(HandIndexType handIndex, PTCCard processingCard) {
		this.animationQueue.enqueue(handIndex, processingCard);
	}

	public void resolveSplit(HandIndexType handIndex) {

		((PlayerHand) this.hands.get(handIndex)).moveFromCorner();
		((PlayerHand) this.hands.get(handIndex.getSuiteHand())).moveToCorner();
	}

	public void split(HandIndexType handIndex, ArrayList cards) {
		// The original hand's split returns the new hand, which is stored under the suite index.
		// cards[0] goes to the original hand and cards[1] to the new one, so cards needs at least
		// two entries.
		PlayerHand newHand = ((PlayerHand) this.hands.get(handIndex)).split();
		this.hands.put(handIndex.getSuiteHand(), newHand);
		this.animationQueue.enqueue(handIndex, (PTCCard) cards.get(0));
		this.animationQueue.enqueue(handIndex.getSuiteHand(), (PTCCard) cards.get(1));
	}

	public void addCards(HandIndexType handIndex, ArrayList cards) {
		for (Iterator iterator = cards.iterator(); iterator.hasNext();) {
			PTCCard card = (PTCCard) iterator.next();
			this.addCard(handIndex, card);
		}
	}

	public DealerHand getDealerHand() {
		return dealerHand;
	}

	public HandOutcome createHandView(long stake, boolean surrend) {
		return new HandOutcome(this, stake, surrend);
	}

}
