/*
 * Moves one card to x 25 along an arc, ending 0.1 higher for each earlier card, while turning it
 * about the z axis from 180 degrees back toward 0. CardAnimator.dealArc queues one per card, and
 * the worker calls step once per pass until finished is set. Each step moves x first, then y, then
 * the angle. Progress is measured from the position read at the start of the step, and it decides
 * whether y climbs or falls and which angle the card should hold.
 */
package com.bralevo.nativecasino.game.animation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.baccarat.CardModel;
import com.bralevo.nativecasino.game.baccarat3.BaccaratCard;

public class ArcMove extends CardMove {
    private final float maxSpeed = 10;
    private final CardModel card;
    private Vector3 target;
    private Vector3 startPos;
    private Vector3 currentPos;
    /**
     * Horizontal (xz) distance from start to target, fixed when the move is built; every step
     * measures progress against it.
     */
    private float totalDistance;

    public ArcMove(CardModel card, int index) {
        // index stacks the cards: arc 0 ends at y 0, arc 3 at y 0.3.
        target = new Vector3(25, index * 0.1f, Services.getScreenAssets().cardsZPosition);
        this.card = card;
        startPos = card.getModelInstance().transform.getTranslation(new Vector3());
        totalDistance = Vector3.dst(startPos.x, 0, startPos.z, target.x, 0, target.z);
    }

    @Override
    public void step() {
        currentPos = card.getModelInstance().transform.getTranslation(new Vector3());
        float deltaTime = Gdx.graphics.getDeltaTime() > 1.0f / 60.0f ? 1.0f / 60.0f
                : Gdx.graphics.getDeltaTime();
        // With the frame time capped at 1/60 s and baseSpeed 200, one step is about 1.17 units
        // (200 * 0.35 / 60).
        float speed = deltaTime * baseSpeed * 0.35f;
        if (!currentPos.equals(target)) {
            // The x move is always positive, so the card must start left of x 25; the last step
            // moves by the exact remainder so it lands on 25.
            if (Math.abs(currentPos.x - target.x) <= speed) {
                card.getModelInstance().transform.trn(Math.abs(currentPos.x - target.x), 0, 0);
            } else {
                card.getModelInstance().transform.trn(speed, 0, 0);
            }
        }
        // This uses the position read before the x move, so 100 comes one step after arrival. With
        // totalDistance 50 and 20 left, the rate is 60. step never moves z, so 100 is reached only
        // if z already equals the target z.
        int durationRate = (int) ((1 - Vector3.dst(currentPos.x, 0, currentPos.z, target.x, 0, target.z) / totalDistance) * 100);
        float yDelta;
        int sign;
        if (durationRate < 50) {
            sign = 1;
            yDelta = maxSpeed;
        } else {
            sign = -1;
            yDelta = target.y;
        }
        yDelta = Math.abs(currentPos.y - yDelta);
        if (yDelta <= speed || durationRate == 100) {
            yDelta = yDelta * sign;
        } else {
            yDelta = speed * sign;
        }
        card.getModelInstance().transform.trn(0, yDelta, 0);
        currentPos = card.getModelInstance().transform.getTranslation(new Vector3());
        float rotationDelta = card.getModelInstance().transform.getRotation(new Quaternion())
                .getAxisAngle(new Vector3(0, 0, 1));
        // Rate 25 gives 135 degrees. getAxisAngle returns the current angle in degrees, so
        // rotating by the difference keeps the absolute angle on this curve.
        float toDegrees = 180.0f * (1 - durationRate / 100.0f);
        card.getModelInstance().transform.rotate(0, 0, 1, toDegrees - rotationDelta);
         if (durationRate == 100)
            finished = true;

    }

    @Override
    public BaccaratCard getCard() {
        return (BaccaratCard) card.getCard();
    }

}
