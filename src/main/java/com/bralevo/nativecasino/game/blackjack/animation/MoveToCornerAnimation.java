/*
 * Moves a card to the corner at x 5, z -9, one unit further along negative z per index (index 1
 * ends at z -10), and on arrival turns it -30 degrees about y before reporting DORMANCY; no sound
 * is played.
 */
package com.bralevo.nativecasino.game.blackjack.animation;

import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;
import com.bralevo.nativecasino.game.blackjack.cards.CardState;

class MoveToCornerAnimation extends Animation2 {

	protected MoveToCornerAnimation(ModelInstance card, int index, AnimationType animationType) {
		super(card, index, animationType);
		targetOffset = cornerPosition;
		setDestination(targetOffset);
	}

	@Override
	public CardState update() {
		CardState status = CardState.ANIMATING;

		modelInstance.transform.getTranslation(currentPosition);

		float xDelta = currentPosition.x - destination.x;
		float zDelta = currentPosition.z - destination.z;

		velocity.x = isWithinRange(xDelta, moveSpeed) ? -xDelta : xDelta > 0 ? -moveSpeed : moveSpeed;
		velocity.z = isWithinRange(zDelta, moveSpeed) ? -zDelta : zDelta > 0 ? -moveSpeed : moveSpeed;

		modelInstance.transform.trn(velocity);
		modelInstance.transform.getTranslation(currentPosition);

		if (currentPosition.x == destination.x && currentPosition.z == destination.z) {

			// This turn is applied once, on the arrival frame; MoveFromCornerAnimation turns the
			// card back by 30 degrees when it starts.
			modelInstance.transform.rotate(0, 1, 0, -30);
			status = CardState.DORMANCY;

		}

		return status;
	}

	@Override
	void setDestination(Vector3 targetOffset) {
		rotationAngle = rotationAngle - index * 4;
		rotationStep = index * 4;
		destination.x = targetOffset.x;
		destination.y = targetOffset.y - (0.1f * index);
		destination.z = targetOffset.z - index;
	}

}
