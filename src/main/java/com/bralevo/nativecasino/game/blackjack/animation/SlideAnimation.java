package com.bralevo.nativecasino.game.blackjack.animation;

import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;
import com.bralevo.nativecasino.game.blackjack.cards.CardState;

/**
 * Moves a card in the plane toward its destination with no flip, and reports DORMANCY only when
 * both coordinates equal the destination exactly.
 */
public class SlideAnimation extends Animation2 {

    public SlideAnimation( ModelInstance cardModel, int cardIndex, AnimationType animationType ) {
        super(cardModel, cardIndex, animationType);
        targetOffset = zeroTarget;
        cardModel.transform.d(initialTransform);
        setDestination(targetOffset);
    }

    @Override
    public CardState update() {

        CardState nextState = CardState.ANIMATING;

        modelInstance.transform.d(currentPosition);

        float xDiff = currentPosition.a - destination.a;
        float zDiff = currentPosition.c - destination.c;

        // Each axis moves by at most moveSpeed per frame. When isWithinRange accepts the gap, the
        // gap itself is used, because the exact equality test below needs the last step to close
        // the gap rather than overshoot it.
        velocity.a = isWithinRange(xDiff, moveSpeed) ? -xDiff : (xDiff > 0 ? -moveSpeed : moveSpeed);
        velocity.c = isWithinRange(zDiff, moveSpeed) ? -zDiff : (zDiff > 0 ? -moveSpeed : moveSpeed);

        modelInstance.transform.a(velocity);

        modelInstance.transform.d(currentPosition);
        if (currentPosition.a == destination.a && currentPosition.c == destination.c) {
            nextState = CardState.DORMANCY;
        }

        return nextState;
    }

    @Override
    protected void setDestination( Vector3 offset ) {
        destination.a = offset.a;
        // Higher indices sit further back on this axis. For example, index 2 with an offset of 0
        // gives -2.
        destination.c = -index + offset.c;
    }
}
