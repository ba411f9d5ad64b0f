/*
 * Slides a card toward the dealer spot at x -8 while flipping it about its z axis, lifting it and
 * lowering it during the flip and, near the end, turning it about y by up to four degrees per
 * index. The flip only advances on frames whose post-move x is above the midpoint of the start and
 * destination x.
 */
package com.bralevo.nativecasino.game.blackjack.animation;

import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;
import com.bralevo.nativecasino.game.blackjack.BlackjackSoundManager;
import com.bralevo.nativecasino.game.blackjack.cards.CardState;

class DealerFlipAnimation extends Animation2 {

	public DealerFlipAnimation(ModelInstance card, int index, AnimationType animationType) {
		super(card, index, animationType);
		targetOffset = flipTarget;
		card.transform.getTranslation(initialTransform);
		setDestination(targetOffset);
		card.transform.rotate(0, 1, 0, rotationAngle);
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

		// Flip the card once it has passed the midpoint of its path
		float middle = (initialTransform.x + destination.x) / 2;
		if (currentPosition.x > middle) {
			status = flip();
		}
		// Arrival alone is not enough; the flip must also have finished.
		if (currentPosition.x == destination.x && currentPosition.z == destination.z) {
			if (finished) {
				status = CardState.DORMANCY;
				BlackjackSoundManager.getInstance().playCardSlide();
			}
		}
		return status;
	}

	public CardState flip() {
		if (!flipStarted) {
			// On the first flip frame only, the card is raised by 0.1 per index in its local frame
			// by undoing the negative destination height.
			modelInstance.transform.translate(0, -destination.y, 0);
		}
		modelInstance.transform.getTranslation(currentPosition);
		flipStarted = true;
		if (flipProgress < 180) {

			modelInstance.transform.rotate(0, 0, 1, flipSpeed);
			flipProgress += flipSpeed;

			// Raises the card by flipDirection each frame until the lift reaches 4, then, once the
			// step turns negative, lowers it until the lift is back to 0; at 0.3 per frame the
			// climb takes 14 frames.
			if ((flipAngle < 4.0f && flipDirection > 0.0f) || (flipAngle > 0.0f && flipDirection < 0.0f)) {
				modelInstance.transform.trn(0, flipDirection, 0);
				flipAngle += flipDirection;
			}

			if (flipProgress > 90 && flipAngle >= 4.0f) {
				flipDirection *= -1.0f;
			}

			// One degree about y per frame, capped by rotationStep; at flipSpeed 6 only five
			// frames pass 150 before 180, so the card turns at most five degrees.
			if (flipProgress > 150 && spinCount < rotationStep) {
				spinCount++;
				modelInstance.transform.rotate(0, 1, 0, 1);
			}
		} else {
			finished = true;
			flipProgress = 0;
		}

		return finished ? CardState.DORMANCY : CardState.ANIMATING;

	}

	@Override
	protected void setDestination(Vector3 targetOffset) {
		rotationAngle = rotationAngle - index * 4;
		rotationStep = index * 4;
		destination.x = targetOffset.x;
		destination.y = targetOffset.y - (0.1f * index);
		destination.z = targetOffset.z - index;
	}
}
