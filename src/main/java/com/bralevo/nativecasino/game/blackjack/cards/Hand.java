/*
 * Base for one hand of cards, with a lock guarding the card list that is shared by adding,
 * rendering and the per-frame animate step. animate plays cards one at a time: it advances the
 * first animating card, or else starts the first new card at the pile position given by the count
 * of settled cards. Each finished card recomputes the score from settled cards and is reported to
 * the AnimationQueue, which then feeds the next card. When the hand goes idle, it may report the
 * whole hand as finished.
 */
package com.bralevo.nativecasino.game.blackjack.cards;

import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.bralevo.nativecasino.game.blackjack.HandScore;
import com.bralevo.nativecasino.game.blackjack.Participant;
import com.bralevo.nativecasino.game.blackjack.animation.AnimationType;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class Hand {

	protected final AnimationQueue queue;
	protected List<CardModel> cards;
	protected Object lock;
	protected HandScore layout;
	protected AnimationType animationType;
	private HandState state;
	private final Participant owner;
	protected static final String TAG = Hand.class.getSimpleName();

	public Hand(Participant owner, AnimationQueue queue) {
		this.cards = new ArrayList();
		this.lock = new Object();
		this.layout = new HandScore();
		this.owner = owner;
		this.state = HandState.CARD_DORMANCY;
		this.queue = queue;
	}

	/**
	 * A safe call to add an instance of PTCCard to current hand in concurrent
	 * mode.
	 */
	void addCard(PTCCard card) {
		synchronized (lock) {
			cards.add(new CardModel(card));
		}
	}

	/**
	 * Return a list of cards that are visible and currently not animating from
	 * current hand in concurrent mode.
	 * 
	 * @return Returns a list of PTCCard instances.
	 */
	public List<PTCCard> getVisibleCards() {
		List visibleCards = new ArrayList(cards.size());
		synchronized (lock) {
			CardModel c;
			for (Iterator iterator = cards.iterator(); iterator.hasNext();) {				
				// Placeholders, which have no card, and cards still moving are left out of the
				// score.
				if((c = (CardModel)iterator.next()).getCard() != null && c.getState() == CardState.DORMANCY) {
					visibleCards.add(c.getCard());
				}
			}
		}
		return visibleCards;
	}

	public boolean animate() {
		synchronized (lock) {
			for (Iterator iterator = cards.iterator(); iterator.hasNext();) {
				CardModel card = (CardModel) iterator.next();
				if (card.getState() == CardState.ANIMATING) {
					this.state = HandState.CARD_ANIMATION;
					AnimationType animationType = card.updateAnimation();
					// Returns false on the frame a card settles, even if more cards are waiting,
					// so the caller moves on; the next call starts the following card.
					if (card.getState() == CardState.DORMANCY) {
						layout.computeTotals(getVisibleCards());
						queue.onCardAnimationFinished(card.getCard(), getHandIndexType(), animationType);
						return false;
					} else {
						return true;
					}
				}
			}

			for (Iterator iterator = cards.iterator(); iterator.hasNext();) {
				CardModel card = (CardModel) iterator.next();
				if (card.getState() == CardState.CREATED) {
					this.state = HandState.CARD_ANIMATION;

					// With two settled cards, the new card takes pile position 2.
					int index = countDormant();
					// Face-down cards use DEALER_WITHOUT_FLIP whatever the hand's animation type
					// is.
					if (card.isFaceDown()) {
						card.startAnimation(index, AnimationType.DEALER_WITHOUT_FLIP);
					} else {
						card.startAnimation(index, animationType);
					}
					return true;
				}
			}
		}

		if (this.state == HandState.CARD_ANIMATION) {
			this.state = HandState.CARD_DORMANCY;

			// The hand-finished callback is skipped while the dealer's second card is still face
			// down, when the hand holds a single card, or when the hand uses a split animation.
			if (!(owner == Participant.DEALER && cards.size() == 2 && cards.get(1).isFaceDown())
					&& (cards.size() != 1) && animationType != AnimationType.SPLIT_LEFT
					&& animationType != AnimationType.SPLIT_RIGHT)
				queue.onHandAnimationFinished(getHandIndexType(), animationType);
		}

		return false;
	}

	private int countDormant() {
		int count = 0;
		for (Iterator iterator = cards.iterator(); iterator.hasNext();) {
			CardModel card = (CardModel) iterator.next();
			if (card.getState() == CardState.DORMANCY) {
				count++;
			}
		}
		return count;
	}

	public void clear() {
		synchronized (lock) {
			cards.clear();
			// Totals are recomputed from the now empty list so that the score matches the cleared
			// hand.
			layout.computeTotals(getVisibleCards());
		}
	}

	public void render(ModelBatch modelBatch) {
		synchronized (lock) {
			for (Iterator iterator = cards.iterator(); iterator.hasNext();) {
				CardModel card = (CardModel) iterator.next();
				modelBatch.render(card.getModelInstance());
			}
		}
	}

	protected abstract HandIndexType getHandIndexType();

	public void updateLayout() {
		layout.reset();
	}

	public boolean isEmpty() {
		return cards.isEmpty();
	}

	public HandScore getLayout() {
		return layout;
	}

	public void setAnimationType(AnimationType animationType) {
		this.animationType = animationType;
	}
}
