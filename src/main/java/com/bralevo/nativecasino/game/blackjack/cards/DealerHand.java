/*
 * Dealer hand whose cards animate with a flip and whose score shows in a label at 65% of screen
 * width and 90% of screen height.
 */
package com.bralevo.nativecasino.game.blackjack.cards;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.bralevo.nativecasino.game.blackjack.Participant;
import com.bralevo.nativecasino.game.blackjack.BlackjackAssetLoader;
import com.bralevo.nativecasino.game.blackjack.animation.AnimationType;
import com.bralevo.nativecasino.game.blackjack.label.HintLabel;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;

public class DealerHand extends Hand {

	private HintLabel valueLabel;

	public DealerHand(AnimationQueue queue, Stage stage) {
		super(Participant.DEALER, queue);
		this.animationType = AnimationType.DEALER_WITH_FLIP;
		this.valueLabel = new HintLabel(BlackjackAssetLoader.getInstance());
		this.valueLabel.setPosition(Gdx.graphics.getWidth() * .65f, Gdx.graphics.getHeight() * .9f);
		this.valueLabel.setVisible(false);
		stage.addActor(valueLabel);
	}

	@Override
	void addCard(PTCCard card) {
		// A face-down second card is the hole-card placeholder, so the next dealer card reveals it
		// with a flip instead of becoming a third card.
		if (cards.size() == 2 && cards.get(1).isFaceDown()) {
			cards.get(1).setCard(card);
		} else {
			super.addCard(card);
			// After the first card, a placeholder request is queued so that the face-down card is
			// dealt once the first card's animation ends.
			if (cards.size() == 1) {
				queue.enqueue(null, null);
			}
		}
	}

	@Override
	public void clear() {
		super.clear();
		valueLabel.setVisible(false);
	}

	@Override
	public boolean animate() {

		boolean animating = super.animate();
		// The label stays hidden until the visible cards give a positive total.
		if (this.layout.getTotal() > 0) {
			valueLabel.setVisible(true);
		}
		valueLabel.showScore(this.layout);
		return animating;
	}

	@Override
	protected HandIndexType getHandIndexType() {
		return null;
	}

	void addPlaceholder() {
		synchronized(lock) {
			cards.add(CardModel.createPlaceholder());
		}
	}
}
