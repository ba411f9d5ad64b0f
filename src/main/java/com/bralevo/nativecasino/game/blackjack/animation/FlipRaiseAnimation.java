/*
 * Moves a card toward zeroTarget and flips it over on the way. Update steps x and z toward
 * destination each call, and once x passes the midpoint of the travel it hands the state to
 * rotateStep. rotateStep turns the card 180 degrees about z, lifts and lowers it, and adds a small
 * yaw near the end. Unlike FlipLowerAnimation, arrival adds no extra yaw; it only plays the slide
 * sound and returns DORMANCY.
 */
package com.bralevo.nativecasino.game.blackjack.animation;

import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;
import com.bralevo.nativecasino.game.blackjack.BlackjackSoundManager;
import com.bralevo.nativecasino.game.blackjack.cards.CardState;

class FlipRaiseAnimation extends Animation2 {

    public FlipRaiseAnimation( ModelInstance cardModel, int cardIndex, AnimationType animationType ) {
        super(cardModel, cardIndex, animationType);
        targetOffset = zeroTarget;
        cardModel.transform.getTranslation(initialTransform);
        setDestination(targetOffset);
        // Yaws the card by rotationAngle, which setDestination has just reduced by index * 4. The
        // spin in rotateStep later adds back up to rotationStep degrees.
        cardModel.transform.rotate(0, 1, 0, rotationAngle);
    }

    @Override
    public CardState update() {
        CardState nextState = CardState.ANIMATING;

        modelInstance.transform.getTranslation(currentPosition);

        float xDiff = currentPosition.x - destination.x;
        float zDiff = currentPosition.z - destination.z;

        velocity.x = isWithinRange(xDiff, moveSpeed) ? xDiff : (xDiff > 0 ? -moveSpeed : moveSpeed);
        velocity.z = isWithinRange(zDiff, moveSpeed) ? zDiff : (zDiff > 0 ? -moveSpeed : moveSpeed);

        modelInstance.transform.trn(velocity);

        modelInstance.transform.getTranslation(currentPosition);

        float midpoint = ( initialTransform.x + destination.x ) / 2;
        if (currentPosition.x > midpoint) {
            nextState = rotateStep();
        }

        if (currentPosition.x == destination.x && currentPosition.z == destination.z) {
            if (finished) {
                nextState = CardState.DORMANCY;
                BlackjackSoundManager.getInstance().playCardSlide();
            }
        }

        return nextState;
    }


    // turns the card over around z, lifting it and then lowering it again
    public CardState rotateStep() {

        if (!flipStarted) {
            // On the first flip step only, this lifts the card by destination.y in its local
            // frame; for index 3 and offset y 0, that lift is 0.3.
            modelInstance.transform.translate(0.0f, destination.y, 0);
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

            if (flipProgress > 90 && flipAngle >= (4)) {
                flipDirection *= -1;
            }

            // From 150 degrees on, the card gains one degree of yaw per call until spinCount
            // reaches rotationStep, which is index * 4.
            if ( flipProgress > 150 && spinCount < rotationStep ) {
                ++spinCount;
                modelInstance.transform.rotate(0, 1, 0, 1);
            }
        } else {
            // flipProgress returns to 0 and finished is set, so this call returns DORMANCY. Later
            // calls do too while finished stays set.
            finished = true;
            flipProgress = 0;
        }

        nextState = finished ? CardState.DORMANCY : CardState.ANIMATING;

        return nextState;
    }

    @Override
    protected void setDestination( Vector3 offset ) {
        rotationAngle -= ( index * 4 );
        rotationStep = index * 4;
        destination.x = offset.x;
        destination.y = 0.1f * index + offset.y;
        destination.z = -index + offset.z;
    }
}
