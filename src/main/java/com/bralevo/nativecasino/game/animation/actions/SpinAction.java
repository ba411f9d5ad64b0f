/*
 * Turns one card half a turn about the Z axis while lifting it slightly and sliding it sideways.
 * execute records the card's starting position and heading; each start call copies the card's
 * transform, measures how far the turn has got, lifts the card in the first half and lowers it in
 * the second, slides it by a share of PIVOT_OFFSET.x that grows with the turn, rotates one frame's
 * worth and writes the transform back. The step finishes when the heading lands 180 degrees from
 * where it started.
 */
package com.bralevo.nativecasino.game.animation.actions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;
import com.bralevo.nativecasino.game.table.animation.Animation2;
import com.bralevo.nativecasino.game.table.animation.CardModel;

public class SpinAction extends Animation2 {
    private final CardModel actor;

    /**
     * Only the x component is read: it is the total sideways slide, and half of it sets the
     * rotation pivot.
     */
    private static final Vector3 PIVOT_OFFSET = new Vector3(4.7586f, 0.006f, 7.3138f);
    /**
     * Lift and lowering rate in units per second.
     */
    private final float speedScale = 1f;
    /**
     * Turn rate in degrees per second; at the 1/60 s cap this is -12 degrees per frame.
     */
    private final float targetSpeed = -720;
    private final float maxDuration = 3f;
    /**
     * Height added so far by the lift; the lowering phase counts it back to zero.
     */
    private float spinOffset = 0f;
    /**
     * Slide already applied, so each frame only adds the difference.
     */
    private float slideOffset = 0f;
    // will be +/- .5 * PIVOT_OFFSET.x
    private float easing = 0f;

    private final Vector3 startPosition = new Vector3();
    private final Vector3 currentPosition = new Vector3();
    private final Vector3 tmpVector = new Vector3();
    private float startAngle = 0f;

    public SpinAction(CardModel actor) {
        this.actor = actor;
    }

    private final Quaternion tmpQuaternion = new Quaternion();

    /**
     * Working copy of the card transform; every frame change lands here and is written back in one
     * set at the end.
     */
    private final Matrix4 transform = new Matrix4();

    @Override
    public void start() {
        transform.set(actor.getModel().transform);
        transform.getTranslation(currentPosition);

        final float currentAngle = getHeadingAngle();
        // frame time is capped at 1/60 s
        final float delta = Gdx.graphics.getDeltaTime() > 0.016666668f ? 0.016666668f : Gdx.graphics.getDeltaTime();
        // Turned angle folded into 0..180 whichever way the heading wrapped; start 0 and heading
        // 348 give 12.
        float angleAdd = Math.abs(currentAngle - startAngle) % 360f;
        if (angleAdd > 180f) {
            angleAdd = 360f - angleAdd;
        }
        final float spinSpeedDelta = targetSpeed * delta;
        // Fraction of the half turn done, 0 before any rotation; 12 degrees turned gives 0.067.
        final float percentToTarget = currentAngle == startAngle ? 0f : (angleAdd) / 180f;
        // First half: raise the card toward height 3, clamped so it stops exactly there.
        if (percentToTarget < .5f && currentPosition.y < 3f) {
            final float diff = Math.abs(currentPosition.y - 3f);
            float spinAngle = delta * speedScale;
            if (diff <= spinAngle) {
                spinAngle = diff;
            }
            spinOffset += spinAngle;
            transform.trn(0f, spinAngle, 0f);
        } else if (spinOffset != 0f && percentToTarget > .5f && currentPosition.y > 0f) {
            final float diff = Math.abs(currentPosition.y - startPosition.y);
            float jumpBack = delta * speedScale;
            if (diff <= jumpBack) {
                jumpBack = diff;
            }
            jumpBack *= -1f;
            spinOffset += jumpBack;
            if (spinOffset > startPosition.y) {
                transform.trn(0f, jumpBack, 0f);
            } else {
                // If the lowering overran the recorded lift, the overrun is taken back out of this
                // move and the counter reset.
                jumpBack -= spinOffset;
                transform.trn(0f, jumpBack, 0f);
                spinOffset = 0f;
            }
        }

        // Slide grows with progress: at 90 degrees turned it totals 0.5 × 4.7586 = 2.3793 along
        // -x.
        float sizeOnSlide = percentToTarget * PIVOT_OFFSET.x;
        float toSlideOnTran = (sizeOnSlide - slideOffset);
        transform.trn(-toSlideOnTran, 0f, 0f);
        slideOffset += toSlideOnTran;

        // Angle left to the heading 180 degrees from the start, less one frame step; start 0 and
        // heading 192 leave 12 - 12 = 0, so this frame finishes.
        final float angleToAct = Math.abs(currentAngle - (startAngle + 180f) % 360f) - Math.abs(spinSpeedDelta);
        if (angleToAct < 0.01f) {
            // Rotates by exactly the remainder (-192 + 180 = -12 in that example), then slides the
            // rest so the total sideways move equals PIVOT_OFFSET.x.
            applyRotation(-currentAngle + (startAngle + 180f) % 360f, easing);
            finished = true;
            transform.trn(-PIVOT_OFFSET.x + slideOffset, 0f, 0f);
        } else {
            applyRotation(spinSpeedDelta, easing);
        }

        actor.getModel().transform.set(transform);
    }

    @Override
    public CardModel getCardModel() {
        return actor;
    }

    @Override
    public void execute(){
        actor.getModel().transform.getTranslation(startPosition);
        startAngle = getHeadingAngle();
        // The pivot sits +2.3793 along local x when the starting heading is 0 and -2.3793
        // otherwise.
        easing = 0.5f * PIVOT_OFFSET.x * (startAngle == 0f ? 1f : -1f);
    }

    private float getHeadingAngle() {
        // Also refreshes currentPosition as a side effect.
        actor.getModel().transform.getTranslation(currentPosition);
        actor.getModel().transform.getRotation(tmpQuaternion).nor();
        // Rounding after nor() can push w just above 1, outside what getAxisAngle's arc cosine
        // accepts.
        if (tmpQuaternion.w > 1f) {
            tmpQuaternion.w = 1f;
        }
        float rotationAngle = tmpQuaternion.getAxisAngle(tmpVector);
        // Multiplying by the axis z component signs the angle, so a turn about -Z reads as
        // negative.
        rotationAngle = rotationAngle * tmpVector.nor().z;
        final float heading = rotationAngle < 0f ? rotationAngle + 360f : rotationAngle;
        return heading;
    }

    private void applyRotation(float angle, float offset) {
        // translate and rotate act in the card's local space, so this turns it about a Z axis
        // shifted by offset along local x, unlike trn, which moves in world space.
        transform.translate(offset, 0f, 0f).rotate(Vector3.Z, angle).translate(-offset, 0f, 0f);
    }

}
