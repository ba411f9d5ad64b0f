/*
 * Flips a card in place about its z axis without sliding it, lifting it by about 4 units in the
 * first half of the turn and lowering it after; update reports DORMANCY once the turn is complete.
 */
package com.bralevo.nativecasino.game.blackjack.animation;

import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;
import com.bralevo.nativecasino.game.blackjack.cards.CardState;

class FlipAnimation extends Animation2 {

	protected FlipAnimation(ModelInstance card, int index, AnimationType animationType) {
		super(card, index, animationType);
		targetOffset = null;
		setDestination(targetOffset);
	}

	@Override
	public CardState update() {
		CardState status = CardState.ANIMATING;
		// With no model the animation stays ANIMATING.
		if (modelInstance == null) {
			return status;
		}
		modelInstance.transform.getTranslation(currentPosition);
		flipStarted = true;
		// 180 degrees in steps of flipSpeed takes 30 frames at 6 and 15 in fast mode; the call
		// after that marks it finished.
		if (flipProgress < 180) {

			modelInstance.transform.rotate(0, 0, 1, flipSpeed);
			flipProgress += flipSpeed;

			if ((flipAngle < 4.0f && flipDirection > 0.0f) || (flipAngle > 0.0f && flipDirection < 0.0f)) {
				modelInstance.transform.trn(0, flipDirection, 0);
				flipAngle += flipDirection;
			}

			if (flipProgress > 90 && flipAngle >= 4.0f) {
				flipDirection *= -1.0f;
			}
		} else {
			finished = true;
			flipProgress = 0;
		}

		status = finished ? CardState.DORMANCY : CardState.ANIMATING;
		return status;
	}

	@Override
	void setDestination(Vector3 targetOffset) {
		rotationAngle = rotationAngle - index * 4;
		rotationStep = -index * 4;
		Vector3 start = initialTransform.cpy();
		destination.x = start.x;
		destination.y = start.y - (0.1f * index);
		destination.z = start.z - index;
	}

}
