/*
 * Brings a card back from the corner to x 0, with z at minus its index. It turns the card 30
 * degrees about y at the start, undoing the -30 turn MoveToCornerAnimation applies on arrival, and
 * moves only in x and z, so the card keeps its height.
 */
package com.bralevo.nativecasino.game.blackjack.animation;

import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;
import com.bralevo.nativecasino.game.blackjack.cards.CardState;

public class MoveFromCornerAnimation extends Animation2 {

    public MoveFromCornerAnimation(ModelInstance card, int index, AnimationType animationType) {
        super(card, index, animationType);
        targetOffset = zeroTarget;
        modelInstance.transform.getTranslation(initialTransform);
        setDestination(targetOffset);
        modelInstance.transform.rotate(0, 1, 0, 30);
    }

    @Override
    public CardState update() {
        CardState status = CardState.ANIMATING;

        modelInstance.transform.getTranslation(currentPosition);

        float xDelta = currentPosition.x - destination.x;
        float zDelta = currentPosition.z - destination.z;

        // Same capped step as the other slides: moveSpeed per frame, then the exact remainder, so
        // arrival is an exact match.
        velocity.x = isWithinRange(xDelta, moveSpeed) ? -xDelta : xDelta > 0 ? -moveSpeed : moveSpeed;
        velocity.z = isWithinRange(zDelta, moveSpeed) ? -zDelta : zDelta > 0 ? -moveSpeed : moveSpeed;

        modelInstance.transform.trn(velocity);
        modelInstance.transform.getTranslation(currentPosition);

        if (currentPosition.x == destination.x && currentPosition.z == destination.z) {
            status = CardState.DORMANCY;
        }

        return status;
    }

    @Override
    protected void setDestination(Vector3 targetOffset) {
        destination.x = targetOffset.x;
        destination.z = targetOffset.z - index;
    }
}
