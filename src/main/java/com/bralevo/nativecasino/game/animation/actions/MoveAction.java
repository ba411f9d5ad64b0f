/*
 * Slides one card in the XZ plane between the fixed point (40, 0, -40) and the position given to
 * the constructor. execute snaps the card to the fixed point; each start call then moves it one
 * frame's step back toward the constructor position, and finished turns true once the card rests
 * there.
 */
package com.bralevo.nativecasino.game.animation.actions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;
import com.bralevo.nativecasino.game.table.animation.Animation2;
import com.bralevo.nativecasino.game.table.animation.CardModel;

public class MoveAction extends Animation2 {
    private final CardModel actor;
    private final Vector3 targetPosition = new Vector3(40f, 0f, -40f);
    private final float totalDistance;
    private final Vector3 startPosition;
    private final Vector3 currentPosition = new Vector3();
    float speed2;

    public MoveAction(float startX, float startY, CardModel actor) {
        this.speed2 = startX;
        this.actor = actor;
        startPosition = new Vector3(startX, 0f, startY);
        // Measured in the XZ plane only, so height never affects progress; for start (10, 20) this
        // is sqrt(30² + 60²) ≈ 67.08.
        totalDistance = Vector3.dst(targetPosition.x, 0f, targetPosition.z, startPosition.x, 0f, startPosition.z);
    }

    @Override
    public void start() {
        actor.getModel().transform.getTranslation(currentPosition);
        // Progress is taken before this frame's move and truncated to an int, so it reads 100 only
        // once the card already sits on the start position, one frame after the final step.
        int percent = (int) ((1f - Vector3.dst(currentPosition.x, 0f, currentPosition.z, startPosition.x, 0f, startPosition.z) / totalDistance) * 100f);
        // Frame time is capped at 1/60 s so a slow frame cannot make the card jump.
        float distance = getSpeed() * (Gdx.graphics.getDeltaTime() > 0.016666668f ? 0.016666668f : Gdx.graphics.getDeltaTime());
        if (!currentPosition.equals(startPosition)) {
            // Each axis gets its share of the step: for start (10, 20) x moves 0.447 and z moves
            // 0.894 times the step toward the start.
            float distanceToMoveX = distance * (startPosition.x - targetPosition.x) / totalDistance;
            // When less than one step remains, the card is placed exactly on the start coordinate
            // instead of overshooting.
            if (Math.abs(currentPosition.x - startPosition.x) <= Math.abs(distanceToMoveX)) {
                actor.getModel().transform.trn(-currentPosition.x + startPosition.x, 0f, 0f);
            } else {
                actor.getModel().transform.trn(distanceToMoveX, 0f, 0f);
            }
        }
        // Uses the position read before the x move, so both axes are judged from the same frame
        // start.
        if (!currentPosition.equals(startPosition)) {
            float distanceToMoveZ = distance * (startPosition.z - targetPosition.z) / totalDistance;
            if (Math.abs(currentPosition.z - startPosition.z) <= Math.abs(distanceToMoveZ)) {
                actor.getModel().transform.trn(0f, 0f, -currentPosition.z + startPosition.z);
            } else {
                actor.getModel().transform.trn(0f, 0f, distanceToMoveZ);
            }
        }
        finished = percent == 100;
    }

    @Override
    public CardModel getCardModel() {
        return actor;
    }

    @Override
    public void execute(){
        actor.getModel().transform.setTranslation(targetPosition);
    }
}
