/*
 * Moves a card toward the player hand offset and flips it on the way. Each update steps x and z
 * toward destination, and once x is past the midpoint of the x travel, rotateStep turns the card
 * 180 degrees about z while lifting and lowering it. Update returns DORMANCY once the flip has
 * finished and the card sits exactly on destination, then plays the slide sound and adds the
 * remaining rotationStep of yaw.
 */
package com.bralevo.nativecasino.game.blackjack.animation;

import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;
import com.bralevo.nativecasino.game.blackjack.BlackjackSoundManager;
import com.bralevo.nativecasino.game.blackjack.cards.CardState;

class FlipLowerAnimation extends Animation2 {

    public FlipLowerAnimation( ModelInstance cardModel, int cardIndex, AnimationType animationType ) {
        super(cardModel, cardIndex, animationType);
        targetOffset = playerHandOffset;
        cardModel.transform.getTranslation(initialTransform);
        setDestination(targetOffset);
        // Runs after setDestination, which has already reduced rotationAngle by index * 4.
        cardModel.transform.rotate(0, 1, 0, rotationAngle);
    }

    @Override
    public CardState update() {
        CardState nextState = CardState.ANIMATING;

        modelInstance.transform.getTranslation(currentPosition);

        float xDiff = currentPosition.x - destination.x;
        float zDiff = currentPosition.z - destination.z;

        // Outside the isWithinRange band, an axis moves a fixed moveSpeed per call toward
        // destination.
        velocity.x = isWithinRange(xDiff, moveSpeed) ? xDiff : (xDiff > 0 ? -moveSpeed : moveSpeed);
        velocity.z = isWithinRange(zDiff, moveSpeed) ? zDiff : (zDiff > 0 ? -moveSpeed : moveSpeed);

        modelInstance.transform.trn(velocity);

        modelInstance.transform.getTranslation(currentPosition);

        float midpoint = ( initialTransform.x + destination.x ) / 2;
        if (currentPosition.x > midpoint) {
            nextState = rotateStep();
        }

        // This is exact float equality, so arrival needs a step that lands precisely on
        // destination x and z.
        if (currentPosition.x == destination.x && currentPosition.z == destination.z) {
            if (finished) {
                nextState = CardState.DORMANCY;
                BlackjackSoundManager.getInstance().playCardSlide();
                modelInstance.transform.rotate(0, 1, 0, rotationStep);
            }
        }

        return nextState;
    }


    // turns the card over around z, lifting it and then lowering it again
    public CardState rotateStep() {

        if (!flipStarted) {
            // This happens only on the first flip step. translate works in the card's local frame
            // and shifts the card by the negated destination height.
            modelInstance.transform.translate(0.0f, -destination.y, 0);
        }

        modelInstance.transform.getTranslation(currentPosition);
        flipStarted = true;

        CardState nextState;

        if (flipProgress < 180) {
            modelInstance.transform.rotate(0.0f, 0.0f, 1.0f, flipSpeed);
            flipProgress += flipSpeed;

            if ( flipAngle < ( 4 ) && flipDirection > 0 ||
                 flipAngle > 0 && flipDirection < 0) {
                modelInstance.transform.trn(0.0f, flipDirection, 0.0f);
                flipAngle += flipDirection;
            }

            // Example with flipDirection 1: the card rises one unit per call until flipAngle is 4.
            // After 90 degrees the direction turns to -1, and the card sinks back to 0.
            if (flipProgress > 90 && flipAngle >= (4)) {
                flipDirection *= -1;
            }

            if ( flipProgress > 150 && spinCount < rotationStep ) {
                ++spinCount;
                modelInstance.transform.rotate(0, 1, 0, 1);
            }
        } else {
            finished = true;
            flipProgress = 0;
        }

        nextState = finished ? CardState.DORMANCY : CardState.ANIMATING;

        return nextState;
    }

    @Override
    protected void setDestination( Vector3 offset ) {
        // For index 2, rotationAngle drops by 8 and rotationStep is 8. Destination y becomes
        // offset.y - 0.2 and z becomes offset.z - 2.
        rotationAngle -= ( index * 4 );
        rotationStep = index * 4;
        destination.x = offset.x;
        destination.y = -( 0.1f * index ) + offset.y;
        destination.z = -index + offset.z;
    }
}
