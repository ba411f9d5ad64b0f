/*
 * Slides a card to the dealer spot at x -8 without flipping it, stacking each card a little
 * higher, one unit further along negative z and turned by a smaller angle; on arrival it plays the
 * slide sound and applies a final turn.
 */
package com.bralevo.nativecasino.game.blackjack.animation;

import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;
import com.bralevo.nativecasino.game.blackjack.BlackjackSoundManager;
import com.bralevo.nativecasino.game.blackjack.cards.CardState;

class DealerAnimation extends Animation2 {

	public DealerAnimation(ModelInstance card, int index, AnimationType animationType) {
		super(card, index, animationType);
		targetOffset = dealerTarget;
		card.transform.getTranslation(initialTransform);
		setDestination(targetOffset);
		// Lifts the card to its stacking height in its local frame; update moves only x and z, so
		// this height is kept.
		modelInstance.transform.translate(0, destination.y, 0);
		card.transform.rotate(0, 1, 0, rotationAngle);
	}

	@Override
	public CardState update() {
		CardState status = CardState.ANIMATING;

		modelInstance.transform.getTranslation(currentPosition);

		float xDelta = currentPosition.x - destination.x;
		float zDelta = currentPosition.z - destination.z;

		// Steps moveSpeed toward the target, or the exact remainder once closer than that, so the
		// card lands exactly and the equality test below can pass; a delta of 2.5 at speed 1 gives
		// steps of 1, 1, then 0.5.
		velocity.x = isWithinRange(xDelta, moveSpeed) ? -xDelta : xDelta > 0 ? -moveSpeed : moveSpeed;
		velocity.z = isWithinRange(zDelta, moveSpeed) ? -zDelta : zDelta > 0 ? -moveSpeed : moveSpeed;

		modelInstance.transform.trn(velocity);
		modelInstance.transform.getTranslation(currentPosition);

		if (currentPosition.x == destination.x && currentPosition.z == destination.z) {
			status = CardState.DORMANCY;
			BlackjackSoundManager.getInstance().playCardSlide();
			modelInstance.transform.rotate(0, 1, 0, rotationStep);
		}

		return status;
	}

	@Override
	protected void setDestination(Vector3 targetOffset) {
		// For index 2: 82 degrees on entry, a final turn of -8, destination (-8, 0.2, -2).
		rotationAngle = rotationAngle - index * 4;
		rotationStep = -index * 4;
		destination.x = targetOffset.x;
		destination.y = targetOffset.y + (0.1f * index);
		destination.z = targetOffset.z - index;
	}

}
