/*
 * A player's hand of cards, with a score label on the stage and the moves a player hand makes:
 * splitting into two hands, a progress-driven transition that slides its two cards apart, and
 * trips to and from the corner. Each move sets the hand's animationType, and the corner and
 * post-split moves start an animation on every card with its order in the pile as index. The label
 * is hidden when the hand is built or cleared.
 */
package com.bralevo.nativecasino.game.blackjack.cards;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.bralevo.nativecasino.game.blackjack.BlackjackAssetLoader;
import com.bralevo.nativecasino.game.blackjack.Participant;
import com.bralevo.nativecasino.game.blackjack.animation.Animation2;
import com.bralevo.nativecasino.game.blackjack.animation.AnimationType;
import com.bralevo.nativecasino.game.blackjack.split.ProgressEventType;
import com.bralevo.nativecasino.game.blackjack.label.HintLabel;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard.PTCCardValueType;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.LinkedList;
import java.util.List;

public class PlayerHand extends Hand {

	private long stake;
	final int cardsPerHand = 2;
	private final int firstIndex = 0;
	private final int secondIndex = 1;
	/**
	 * Snapshots taken on STARTED, holding Matrix4 transforms and Quaternion rotations of the two
	 * cards at positions 0 and 1; the other transition events read them.
	 */
	final List startTransforms = new LinkedList();;
	final List startRotations = new LinkedList();;
	final float handXRatio = 0.3f;
	final float handYRatio = 0.29f;
	final float splitXRatio = 0.545f;
	final float splitYRatio = 0.1f;
	final HandIndexType handIndexType;
	private Stage stage;
	private HintLabel handView;

	public PlayerHand(AnimationQueue queue, HandIndexType handIndexType, Stage stage) {
		super(Participant.PLAYER, queue);
		this.handIndexType = handIndexType;
		this.stage = stage;
		this.animationType = AnimationType.PLAYER;
		this.stage = stage;
		handView = new HintLabel(BlackjackAssetLoader.getInstance());
		updateLayout2();
		handView.setVisible(false);
		stage.addActor(handView);
	}



	/**
	 * On a 1000 by 800 screen this puts a split hand's label at (545, 80) and any other hand's
	 * label at (300, 232).
	 */
	private void updateLayout2() {
		if (handIndexType.isSplitHand()) {
			handView.setPosition(Gdx.graphics.getWidth() * splitXRatio, Gdx.graphics.getHeight() * splitYRatio);
		} else {
			handView.setPosition(Gdx.graphics.getWidth() * handXRatio, Gdx.graphics.getHeight() * handYRatio);
		}

	}

	/* (non-Javadoc)
	 * @see com.bralevo.nativecasino.game.blackjack.cards.Hand#addCard(com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard)
	 */
	@Override
	void addCard(PTCCard card) {
		CoreUtils.logMessage(TAG, "Added " + card + " to " + handIndexType);
		super.addCard(card);
	}

	@Override
	public boolean animate() {
		boolean returnFlag = super.animate();
		// The label is shown once the layout has a positive total, but its score is refreshed on
		// every call.
		if (layout.getTotal() > 0) {
			handView.setVisible(true);
		}
		handView.showScore(layout);

		return returnFlag;
	}



	@Override
	public void clear() {
		super.clear();
		updateLayout2();
		handView.setVisible(false);
	}



	public void setStake(long value) {
		stake = value;
	}

	public long getStake() {
		return stake;
	}

	/**
	 * This hand keeps the first card and becomes the left hand; the returned hand takes the second
	 * card, the same stake and the index from getSuiteHand. Throws unless exactly two cards are
	 * held.
	 */
	public PlayerHand split() {

		if (cards.size() != 2) {
			throw new IllegalStateException("Can not split");
		}
		animationType = AnimationType.SPLIT_LEFT;
		PlayerHand hand = new PlayerHand(queue, handIndexType.getSuiteHand(), stage);
		hand.animationType = AnimationType.SPLIT_RIGHT;
		CardModel model = cards.remove(secondIndex);
		model.shiftPosition(0);

		hand.cards.add(model);
		hand.setStake(stake);
		hand.arrangeCards();
		arrangeCards();
		// If both first visible cards are aces, both layouts are marked as split before
		// computeTotals runs, so the totals include the mark.
		if (getVisibleCards().get(0).getPtcCardValueType() == PTCCardValueType.PTCCardValueTypeAce
				&& hand.getVisibleCards().get(0).getPtcCardValueType() == PTCCardValueType.PTCCardValueTypeAce) {
			hand.layout.markSplit();
			layout.markSplit();
		}
		hand.layout.computeTotals(hand.getVisibleCards());
		layout.computeTotals(getVisibleCards());
		CoreUtils.logMessage(TAG, handIndexType + "  new position " + animationType);
		CoreUtils.logMessage(TAG, hand.handIndexType + "  new position " + hand.animationType);
		return hand;
	}

	public void arrangeCards() {
		layout.reset();
	}

	@Override
	public HandIndexType getHandIndexType() {
		return handIndexType;
	}

	/**
	 * STARTED must come first, because the other events read its snapshots, and with empty lists
	 * they throw IndexOutOfBoundsException. Every event throws unless the hand holds exactly two
	 * cards.
	 */
	public void applyTransition(ProgressEventType eventType, float progress) {
		if (cards.size() != cardsPerHand) {
			throw new IllegalStateException("Smth goes wrong. Cards.size() = " + cards.size());
		}
		switch (eventType) {
		case COMPLETED:
			// Only the second card is placed; the first stays where the last PROGRESS_CHANGED left
			// it. setToTranslation drops the rotation, so the saved rotation is applied again.
			cards.get(secondIndex).getModelInstance().transform.setToTranslation(new Vector3(Animation2.splitHandOffset));
			cards.get(secondIndex).getModelInstance().transform.rotate((Quaternion) startRotations.get(secondIndex));
			break;
		case CANCELED:
			cards.get(firstIndex).getModelInstance().transform.set((Matrix4) startTransforms.get(firstIndex));
			cards.get(secondIndex).getModelInstance().transform.set((Matrix4) startTransforms.get(secondIndex));
			break;
		case STARTED:
			startTransforms.clear();
			startRotations.clear();
			startTransforms.add(cards.get(firstIndex).getModelInstance().transform.cpy());
			startTransforms.add(cards.get(secondIndex).getModelInstance().transform.cpy());
			startRotations.add(cards.get(firstIndex).getModelInstance().transform.getRotation(new Quaternion()));
			startRotations.add(cards.get(secondIndex).getModelInstance().transform.getRotation(new Quaternion()));
			break;
		case PROGRESS_CHANGED:
			// Progress below 10 leaves the cards where they are.
			if (progress < 10f) {
				break;
			}
			// Blend each card between its start position and its hand offset by the progress percentage
			Vector3 resultPosition = new Vector3(Animation2.playerHandOffset)
					.scl(progress / 100.0f)
					.add(((Matrix4) startTransforms.get(firstIndex)).getTranslation(new Vector3())
							.scl((100.0f - progress) / 100.0f));
			// A start of (2, 0, -1) at progress 50 with offset (0, 0, 3) gives (1, 0, 1); at 100
			// the card sits exactly on the offset.
			cards.get(firstIndex).getModelInstance().transform.setToTranslation(resultPosition);
			cards.get(firstIndex).getModelInstance().transform.rotate((Quaternion) startRotations.get(firstIndex));
			resultPosition = new Vector3(Animation2.splitHandOffset)
					.scl(progress / 100.0f)
					.add(((Matrix4) startTransforms.get(secondIndex)).getTranslation(new Vector3())
							.scl((100.0f - progress) / 100.0f));
			cards.get(secondIndex).getModelInstance().transform.setToTranslation(resultPosition);
			cards.get(secondIndex).getModelInstance().transform.rotate((Quaternion) startRotations.get(secondIndex));
			break;
		default:
			break;
		}
	}

	/**
	 * The label is shown and the type goes back to PLAYER, whatever move set it before.
	 */
	@Override
	public void updateLayout() {
		super.updateLayout();
		handView.setVisible(true);
		animationType = AnimationType.PLAYER;
	}

	/**
	 * Each card moves with its order in the pile as index, so the cards line up along negative z
	 * at the corner.
	 */
	public void moveToCorner() {
		animationType = AnimationType.MOVE_TO_CORNER;
		for (CardModel card : cards) {
			card.startAnimation(card.getOrderInPile(), animationType);
		}
		handView.setPosition(Gdx.graphics.getWidth() * splitXRatio, Gdx.graphics.getHeight() * splitYRatio);
	}

	/**
	 * The hand's type goes back to PLAYER while its cards play MOVE_FROM_CORNER, and the label
	 * returns to its main spot.
	 */
	public void moveFromCorner() {
		animationType = AnimationType.PLAYER;
		for (CardModel card : cards) {
			card.startAnimation(card.getOrderInPile(), AnimationType.MOVE_FROM_CORNER);
		}
		handView.setPosition(Gdx.graphics.getWidth() * handXRatio, Gdx.graphics.getHeight() * handYRatio);
	}
	
	@Override
	public String toString(){
		return handIndexType+" have: "+cards.toString();
	}

    /**
     * Same pattern as moveFromCorner, with the cards playing PLAYER_AFTER_SPLIT.
     */
    public void moveAfterSplit() {
        animationType = AnimationType.PLAYER;
        for (CardModel card : cards) {
            card.startAnimation(card.getOrderInPile(), AnimationType.PLAYER_AFTER_SPLIT);
        }
        handView.setPosition(Gdx.graphics.getWidth() * handXRatio, Gdx.graphics.getHeight() * handYRatio);
    }

    public AnimationType getAnimationType() {
        return animationType;
    }
}
