package com.bralevo.nativecasino.game.f.c.racetrack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import java.util.Random;

/**
 * draw uses stateTime as the x coordinate and xPosition as the y coordinate. stateTime grows by
 * the current segment's speed each frame.
 */
public class HorseAnimation extends Animation<TextureRegion> {
    /**
     * Horse position
     */
    private float xPosition;

    /**
     * Scale
     */
    private float scale;

    /**
     * Horse speed for each path segment, pixels per second
     */
    private float[] frameDurations;

    /**
     * Duration of one path segment in seconds
     */
    private float frameTime;

    /**
     * Random generator for paths
     */
    private Random random;

    /**
     * Horizontal offset of the horse
     */
    private float stateTime;

    /**
     * Constructor
     *
     * @param frames frames that compose this animation
     */
    public HorseAnimation(Array frames, float xPosition, float scale) {
        // Each frame shows for 0.05 s, looping. The key frame follows the race's elapsed time, not
        // stateTime.
        super(0.05f, frames, PlayMode.LOOP);
        this.xPosition = xPosition;
        this.scale = scale;
        random = new Random();
    }

    /**
     * Set animation place
     *
     * @param place place
     */
    public void setPlace(int place) {
        // The horse restarts at x 0 each time a place is set.
        stateTime = 0;
        float[] paths = pathsForPlace(place);

        frameDurations = new float[paths.length];
        // The 10-second race is split evenly between the path entries. For example, 5 entries give
        // 2 s per segment.
        frameTime = 10f / frameDurations.length;


        for (int i = 0; i < frameDurations.length; ++i) {
            float delta;
            if (i == 0) {
                delta = paths[i];
            } else {
                delta = paths[i] - paths[i - 1];
            }

            // Speed in pixels per second for this segment. The first entry is measured from 0.
            // With scale 1000, a step from 0.1 to 0.5 over 2 s gives 0.4 * 1000 / 2 = 200.
            frameDurations[i] = delta * scale / frameTime;
        }
    }




    /**
     * Reset state time
     */
    public void reset() {
        stateTime = 0;
    }

    /**
     * Update frames
     *
     * @param elapsedTime time
     */
    public void update(float elapsedTime) {
        // The modulo wraps past 10 s, so later frames reuse the early speeds instead of indexing
        // out of range. The step uses the frame delta, not the change in elapsedTime.
        int frameNum = (int) (elapsedTime / frameTime);
        stateTime += Gdx.graphics.getDeltaTime() * frameDurations[frameNum % frameDurations.length];
    }

    /**
     * Draw single horse animation
     *
     * @param batch batch
     */
    public void draw(Batch batch, float elapsed) {
        TextureRegion frame = getKeyFrame(elapsed);
        batch.draw(frame,stateTime, xPosition);
    }

    /**
     * Get frame position offsets for selected place
     *
     * @param place place
     * @return positions
     */
    private float[] pathsForPlace(int place) {
        float[] paths;

        // place is 0-based here. Any other value, including -1 from a failed indexOf, throws.
        if (place == 0) {
            paths = randomPath(RaceTrackPaths.pathsFirst);
        } else if (place == 1) {
            paths = randomPath(RaceTrackPaths.pathsSecond);
        } else if (place == 2) {
            paths = randomPath(RaceTrackPaths.pathsThird);
        } else {
            throw new IllegalArgumentException("place must have value 0, 1 or 2");
        }

        return paths;
    }

    /**
     * Get random path from a list
     *
     * @param paths possible paths
     * @return random path
     */
    private float[] randomPath(float[][] paths) {
        // This draws from a fresh, unseeded Random per horse, so the row changes from race to
        // race.
        return paths[random.nextInt(paths.length)];
    }


}
