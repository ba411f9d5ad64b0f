/*
 * Deals one card from the pile to its x slot while lifting and lowering it and flipping it about
 * the z axis from 0 to 180 degrees. CardAnimator.dealSpread queues one per card after the
 * slide-out. The worker calls step once per pass, and each step sets x, then y, then the angle,
 * using progress measured at the start of the step.
 */
package com.bralevo.nativecasino.game.animation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.baccarat.CardModel;
import com.bralevo.nativecasino.game.baccarat3.BaccaratCard;

/**
 * Moves a card to a spread slot on a rise-and-fall path. The first half climbs toward maxSpeed,
 * and the second half returns toward target.y.
 */
public class CardDealMove extends CardMove {

    private final float maxSpeed = 10f;

    private final CardModel card;
    private Vector3 startPos;
    private Vector3 target;
    private Vector3 currentPos;
    private float totalDistance;

    public CardDealMove(float offset, CardModel card) {
        super();
        // y is 0, so the falling half ends at height 0; offset comes from SpreadOffsets.
        target = new Vector3(offset, 0, Services.getScreenAssets().cardsZPosition);
        this.card = card;
        startPos = card.getModelInstance().transform.getTranslation(new Vector3());
        totalDistance = Vector3.dst(startPos.x, 0, startPos.z, target.x, 0, target.z);
    }

    @Override
    public void step() {
        currentPos = card.getModelInstance().transform.getTranslation(new Vector3());

        float deltaTime = Gdx.graphics.getDeltaTime() > 1.0f / 60.0f ? 1.0f / 60.0f
                : Gdx.graphics.getDeltaTime();
        float speed = deltaTime * baseSpeed * 0.35f;
        if (!currentPos.equals(target)) {
            // x only grows, so the card must start left of its offset; the final step moves by the
            // exact remainder to land on target.x.
            if (Math.abs(currentPos.x - target.x) <= speed) {
                card.getModelInstance().transform.trn(Math.abs(currentPos.x - target.x), 0, 0);
            } else {
                card.getModelInstance().transform.trn(speed, 0, 0);
            }
        }
        // The rate is cut to a whole percent. With totalDistance 30 and 12 left it is 60, so the
        // card is in its falling half.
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
        // Once the rate reaches 100, the full remaining y distance is applied in one step so the
        // card ends exactly at its height.
        if (yDelta <= speed || durationRate == 100) {
            yDelta = yDelta * sign;
        } else {
            yDelta = speed * sign;
        }
        card.getModelInstance().transform.trn(0, yDelta, 0);
        currentPos = card.getModelInstance().transform.getTranslation(new Vector3());
        float rotationDelta = card.getModelInstance().transform.getRotation(new Quaternion())
                .getAxisAngle(new Vector3(0, 0, 1));
        // Integer math: rate 33 gives 5940 / 100 = 59 degrees.
        int toDegrees = durationRate * 180;
        toDegrees = toDegrees / 100;
        card.getModelInstance().transform.rotate(0, 0, 1, toDegrees - rotationDelta);

        if (durationRate == 100)
            finished = true;
    }
    @Override
    public BaccaratCard getCard() {
        return (BaccaratCard) card.getCard();
    }
}
