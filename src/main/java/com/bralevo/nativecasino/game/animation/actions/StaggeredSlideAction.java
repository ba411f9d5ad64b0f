/*
 * Slides a group of cards together to the fixed point (-20, 0, -20) in the XZ plane. execute
 * raises each card by its index times 0.1, then records its start position and distance to that
 * point; each start call moves every card one frame step along its own straight line, and finished
 * turns true only when all cards report full progress. Every card covers the same distance per
 * frame, so cards that start farther away arrive later.
 */
package com.bralevo.nativecasino.game.animation.actions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;
import com.bralevo.nativecasino.game.table.animation.Animation2;
import com.bralevo.nativecasino.game.table.animation.CardModel;

import java.util.List;

/**
 * Staggered slide.
 */
public class StaggeredSlideAction extends Animation2 {

    private final List actors;
    /**
     * Per-card XZ distance to the target, filled by execute; zero makes the card count as already
     * arrived.
     */
    private final float[] distances;
    private final Vector3[] startPositions;
    private static final Vector3 targetPosition = new Vector3(-20f, 0f, -20f);
    /**
     * Static scratch vector, shared by every instance and reused across cards within one call.
     */
    private static final Vector3 tmpPosition = new Vector3();

    public StaggeredSlideAction(List actors) {
        this.actors = actors;
        distances = new float[actors.size()];
        startPositions = new Vector3[actors.size()];
    }

    @Override
    public void start() {
        boolean globalProgress = true;
        for (int i = 0; i < actors.size(); i++) {
            CardModel actor = (CardModel) actors.get(i);
            actor.getModel().transform.getTranslation(tmpPosition);
            // Frame time is capped at 1/60 s so a slow frame cannot make the cards jump.
            final float delta = Gdx.graphics.getDeltaTime() > 0.016666668f ? 0.016666668f : Gdx.graphics.getDeltaTime();
            float distance = getSpeed() * delta;

            // The target has y = 0, so a raised card never compares equal to it; once on target in
            // x and z it only gets zero-length snaps.
            if (distances[i] != 0f && !tmpPosition.equals(targetPosition)) {
                // Direction share of the step: a card at (-20, 0, 40) has distance 60, so x moves
                // 0 and z moves -1 times the step.
                float distanceToMoveX = distance * (targetPosition.x - startPositions[i].x) / distances[i];
                // When less than one step remains, the card is placed exactly on the target
                // coordinate instead of overshooting.
                if (Math.abs(tmpPosition.x - targetPosition.x) <= Math.abs(distanceToMoveX)) {
                    ((CardModel) actors.get(i)).getModel().transform.trn(-tmpPosition.x + targetPosition.x, 0.f, 0.f);
                } else {
                    ((CardModel) actors.get(i)).getModel().transform.trn(distanceToMoveX, 0f, 0f);
                }
            }

            // Reads the pre-move position, so both axes use this frame's starting point.
            if (distances[i] != 0f && !tmpPosition.equals(targetPosition)) {
                float distanceToMoveZ = distance * (targetPosition.z - startPositions[i].z) / distances[i];
                if (Math.abs(tmpPosition.z - targetPosition.z) <= Math.abs(distanceToMoveZ)) {
                    ((CardModel) actors.get(i)).getModel().transform.trn(0f, 0f, -tmpPosition.z + targetPosition.z);
                } else {
                    ((CardModel) actors.get(i)).getModel().transform.trn(0f, 0f, distanceToMoveZ);
                }
            }

            actor.getModel().transform.getTranslation(tmpPosition);
            // Height is ignored here, and the int cast truncates, so 100 is reached only when the
            // card is on the target in x and z within float rounding.
            int progressPercent = distances[i] == 0f ? 100 : (int) ((1f - Vector3.dst(tmpPosition.x, 0f, tmpPosition.z, targetPosition.x, 0f, targetPosition.z) / distances[i]) * 100f);
            // Any card short of the target keeps the whole group unfinished.
            globalProgress = globalProgress && progressPercent == 100;
        }
        finished = globalProgress;
    }

    @Override
    public CardModel getCardModel() {
        return null;
    }

    @Override
    public void execute(){
        for (int i = 0; i < actors.size(); i++) {
            // stack the cards slightly apart in height
            ((CardModel) actors.get(i)).getModel().transform.trn(0f, (float) i * 0.1f, 0f);
            // Recorded after the lift, so the start position carries the card's height; the third
            // card (i = 2) sits 0.2 up.
            startPositions[i] = ((CardModel) actors.get(i)).getModel().transform.getTranslation(new Vector3());
            distances[i] = Vector3.dst(startPositions[i].x, 0f, startPositions[i].z, targetPosition.x, 0f, targetPosition.z);
        }
    }
}
