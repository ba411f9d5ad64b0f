/*
 * Slides a card in x and z toward zeroTarget without flipping or rotating it. Update returns
 * ANIMATING until the translation lands exactly on destination, then DORMANCY.
 */
package com.bralevo.nativecasino.game.blackjack.animation;

import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;
import com.bralevo.nativecasino.game.blackjack.cards.CardState;

public class SlideAnimation extends Animation2 {

    public SlideAnimation( ModelInstance cardModel, int cardIndex, AnimationType animationType ) {
        super(cardModel, cardIndex, animationType);
        targetOffset = zeroTarget;
        cardModel.transform.getTranslation(initialTransform);
        setDestination(targetOffset);
    }

    @Override
    public CardState update() {

        CardState nextState = CardState.ANIMATING;

        modelInstance.transform.getTranslation(currentPosition);

        float xDiff = currentPosition.x - destination.x;
        float zDiff = currentPosition.z - destination.z;

        // Inside the isWithinRange band, the step is the negated difference, so xDiff 0.02 gives
        // velocity -0.02 and x ends on target. Outside the band, the card moves moveSpeed toward
        // destination.
        velocity.x = isWithinRange(xDiff, moveSpeed) ? -xDiff : (xDiff > 0 ? -moveSpeed : moveSpeed);
        velocity.z = isWithinRange(zDiff, moveSpeed) ? -zDiff : (zDiff > 0 ? -moveSpeed : moveSpeed);

        modelInstance.transform.trn(velocity);

        modelInstance.transform.getTranslation(currentPosition);
        if (currentPosition.x == destination.x && currentPosition.z == destination.z) {
            nextState = CardState.DORMANCY;
        }

        return nextState;
    }

    @Override
    protected void setDestination( Vector3 offset ) {
        // Only x and z are set here; destination.y is untouched, and update never compares it.
        destination.x = offset.x;
        destination.z = -index + offset.z;
    }
}
