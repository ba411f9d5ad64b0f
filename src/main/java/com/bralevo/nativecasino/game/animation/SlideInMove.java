/*
 * Slides every card of both hands right to x 35, one step per worker pass; dealArc queues it after
 * the arc moves. It holds the animator's own lists, so it sees whatever cards they hold at each
 * step.
 */
package com.bralevo.nativecasino.game.animation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;
import com.bralevo.nativecasino.game.baccarat.CardModel;
import com.bralevo.nativecasino.game.baccarat3.BaccaratCard;

import java.util.Iterator;
import java.util.List;

public class SlideInMove extends CardMove {
    private final List leftCards;
    private final List rightCards;
    /**
     * A scratch vector reused for reading translations, so no vector is allocated per card.
     */
    private Vector3 tmp = new Vector3();
    private float currentX;

    public SlideInMove(List leftCards, List rightCards) {
        this.leftCards = leftCards;
        this.rightCards = rightCards;
    }

    @Override
    public void step() {

        Iterator l = leftCards.iterator();
        Iterator r = rightCards.iterator();

        while (l.hasNext()) {
            CardModel next = (CardModel) l.next();
            currentX = next.getModelInstance().transform.getTranslation(tmp).x;
            float deltaTime = Gdx.graphics.getDeltaTime() > 1.0f / 60.0f ? 1.0f / 60.0f
                    : Gdx.graphics.getDeltaTime();
            // Half of baseSpeed per second: at 200 with the 1/60 s cap, about 1.67 units per step.
            float speed = deltaTime * baseSpeed / 2;
            if (currentX != 35) {
                float target = 35.0f;
                // Moves are always toward positive x, so cards must start left of 35; the last
                // step covers the exact remainder.
                if (Math.abs(currentX - target) <= speed) {
                    next.getModelInstance().transform.trn(Math.abs(currentX - target), 0, 0);
                } else {
                    next.getModelInstance().transform.trn(speed, 0, 0);
                }
                currentX = next.getModelInstance().transform.getTranslation(tmp).x;
                // finished turns true as soon as any single card lands on 35, whether or not the
                // others have.
                if (currentX == 35) {
                    finished = true;
                }
            }

        }
        while (r.hasNext()) {
            CardModel next = (CardModel) r.next();
            currentX = next.getModelInstance().transform.getTranslation(tmp).x;
            float deltaTime = Gdx.graphics.getDeltaTime() > 1.0f / 60.0f ? 1.0f / 60.0f
                    : Gdx.graphics.getDeltaTime();
            float speed = deltaTime * baseSpeed / 2;
            if (currentX != 35) {
                float target = 35.0f;
                if (Math.abs(currentX - target) <= speed) {
                    next.getModelInstance().transform.trn(Math.abs(currentX - target), 0, 0);
                } else {
                    next.getModelInstance().transform.trn(speed, 0, 0);
                }
                currentX = next.getModelInstance().transform.getTranslation(tmp).x;
                if (currentX == 35) {
                    finished = true;
                }
            }
        }
    }

    @Override
    public BaccaratCard getCard() {
        // Moves whole hands, so there is no single card to report.
        return null;
    }
}
