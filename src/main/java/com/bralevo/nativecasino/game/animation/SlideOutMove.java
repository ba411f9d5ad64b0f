/*
 * Slides every card of both hands to x -25 from either side, one step per worker pass, and
 * dealSpread queues it first. It finishes only on a pass where no card needed a full step.
 */
package com.bralevo.nativecasino.game.animation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;
import com.bralevo.nativecasino.game.baccarat.CardModel;
import com.bralevo.nativecasino.game.baccarat3.BaccaratCard;

import java.util.Iterator;
import java.util.List;

public class SlideOutMove extends CardMove {

    private final List leftCards;
    private final List rightCards;
    private Vector3 tmp = new Vector3();
    private float currentX;

    public SlideOutMove(List leftCards, List rightCards) {
        this.leftCards = leftCards;
        this.rightCards = rightCards;
    }

    @Override
    public void step() {
        Iterator l = leftCards.iterator();
        Iterator r = rightCards.iterator();
        // Stays true unless some card still had more than one step to go; with empty lists the
        // move finishes on its first step.
        boolean allDone = true;

        while (l.hasNext()) {
            CardModel next = (CardModel) l.next();
            currentX = next.getModelInstance().transform.getTranslation(tmp).x;
            float deltaTime = Gdx.graphics.getDeltaTime() > 1.0f / 60.0f ? 1.0f / 60.0f
                    : Gdx.graphics.getDeltaTime();
            // Half of baseSpeed per second, so about 1.67 units per step at 200 with the 1/60 s
            // cap.
            float speed = deltaTime * baseSpeed / 2;
            if (currentX != -25.0f) {
                float target = -25.0f;
                // Within one step the card moves by the signed remainder, which handles an
                // approach from either side.
                if (Math.abs(currentX - target) <= speed) {
                    next.getModelInstance().transform.trn(target - currentX, 0, 0);
                    // Counted as landed; the move finishes once every card has.
                } else {
                    // The sign picks the direction: a card at 10 moves by -1.67 toward -25.
                    next.getModelInstance().transform.trn(currentX > target ? -speed : speed, 0, 0);
                    allDone = false;
                }
            }
        }
        while (r.hasNext()) {
            CardModel next = (CardModel) r.next();
            currentX = next.getModelInstance().transform.getTranslation(tmp).x;
            float deltaTime = Gdx.graphics.getDeltaTime() > 1.0f / 60.0f ? 1.0f / 60.0f
                    : Gdx.graphics.getDeltaTime();
            float speed = deltaTime * baseSpeed / 2;
            if (currentX != -25.0f) {
                float target = -25.0f;
                if (Math.abs(currentX - target) <= speed) {
                    next.getModelInstance().transform.trn(target - currentX, 0, 0);
                } else {
                    next.getModelInstance().transform.trn(currentX > target ? -speed : speed, 0, 0);
                    allDone = false;
                }
            }
        }
        if (allDone) {
            finished = true;
        }
    }

    @Override
    public BaccaratCard getCard() {
        // This moves hands rather than one card, so listeners get null.
        return null;
    }
}
