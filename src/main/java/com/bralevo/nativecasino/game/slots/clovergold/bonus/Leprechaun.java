/*
 * Moves and animates a leprechaun along a horizontal way centered on the screen. pressLeft,
 * pressRight and release switch a state machine between idle, start, run and stop states for each
 * direction. update advances the state timer, moves the figure during the start and run states,
 * and ends the one-shot start and stop animations. draw picks the animation for the current state
 * and mirrors it when heading left. stateTime is shared by all states, reset on most switches, and
 * also gates direction changes.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.CloverGoldDimens;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;
import com.bralevo.nativecasino.game.clovergold.CloverGoldSounds;

public class Leprechaun {

    private Animation<TextureRegion> startAnim;
    private Animation<TextureRegion> runAnim;
    private Animation<TextureRegion> stopAnim;
    private Animation<TextureRegion> idleAnim;

    /**
     * Seconds spent in the current state. It picks the animation frame and feeds isTurnReady.
     */
    private float stateTime;

    private boolean flipped;
    private boolean visible;

    /**
     * Its sign is set to match the current direction by startLeft and startRight.
     */
    private float acceleration;
    private float velocity;
    /**
     * Seconds of movement since the last start. Only accepted steps add to it, so speed keeps
     * growing from START into RUN.
     */
    private float moveTime;
    private float moveSpeed;

    private int width;
    private int height;

    /**
     * Bounds on the left edge x, so that the whole figure stays on the way.
     */
    private int minX;
    private int maxX;

    private float x;
    private float y;

    private LeprechaunState state;

    private CloverGoldDimens config;

    public Leprechaun() {
        idleAnim = new Animation<TextureRegion>(0.05f, new Array<TextureRegion>(CloverGoldAssets.getInstance().getIdleFrames()), Animation.PlayMode.LOOP);
        config = Services.getFontAssets();
        width = idleAnim.getKeyFrame(0).getRegionWidth();
        height = idleAnim.getKeyFrame(0).getRegionHeight();
        // The way is leprechaunWayWidth wide and centered on the screen. For example, screen width
        // 1280, way 600 and figure width 100 give minX 340 and maxX 840.
        minX = Gdx.graphics.getWidth() / 2 - config.leprechaunWayWidth / 2;
        maxX = Gdx.graphics.getWidth() / 2 + config.leprechaunWayWidth / 2 - width;
        // Speed and acceleration scale with the way: a 600 px way gives a starting speed of 120
        // px/s and an acceleration of 30 px/s².
        moveSpeed = config.leprechaunWayWidth * 0.2f;
        acceleration = config.leprechaunWayWidth * 0.05f;
        state = LeprechaunState.IDLE;
        // This uses integer division, so an odd screen or figure width rounds the start position
        // down by a pixel.
        x = Gdx.graphics.getWidth() / 2 - width / 2;
        y = Services.getFontAssets().leprechaunY;

        startAnim = new Animation<TextureRegion>(0.05f, new Array<TextureRegion>(CloverGoldAssets.getInstance().getStartFrames()), Animation.PlayMode.NORMAL);
        runAnim = new Animation<TextureRegion>(0.05f, new Array<TextureRegion>(CloverGoldAssets.getInstance().getRunFrames()), Animation.PlayMode.LOOP);
        stopAnim = new Animation<TextureRegion>(0.05f, new Array<TextureRegion>(CloverGoldAssets.getInstance().getStopFrames()), Animation.PlayMode.NORMAL);

    }

    /**
     * Recenters the figure, faces it right and returns to IDLE. stateTime is not reset, so turn
     * readiness carries over.
     */
    public void show() {
        visible = true;
        flipped = false;
        x = Gdx.graphics.getWidth() / 2 - width / 2;
        state = LeprechaunState.IDLE;
    }

    public void hide() {
        visible = false;
    }

    public int getWidth() {
        return width;
    }

    public float getX() {
        return x;
    }

    public float getRight() {
        return x + width;
    }

    public float getCenterX() {
        return x + width / 2;
    }

    public float getLeftWayCenterX() {
        return minX + width / 2;
    }

    public float getRightWayCenterX() {
        return maxX + width / 2;
    }

    public float getBucketY() {
        return y + config.bucketY;
    }

    /**
     * Debounces direction changes: a new start is accepted only after 0.3 s in the current state,
     * including IDLE and the stop states.
     */
    private boolean isTurnReady() {
        return stateTime > 0.3f;
    }

    /**
     * Ignored while already heading left. From RUN_RIGHT it reverses directly once that state has
     * lasted 0.3 s.
     */
    public void pressLeft() {
        if (state != LeprechaunState.START_LEFT && state != LeprechaunState.RUN_LEFT) {
            if (isTurnReady()) {
                startLeft();
            }
        }
    }

    public void pressRight() {
        if (state != LeprechaunState.START_RIGHT && state != LeprechaunState.RUN_RIGHT) {
            if (isTurnReady()) {
                startRight();
            }
        }
    }

    /**
     * Goes to the matching stop state unless a stop is already playing.
     */
    public void release() {
        if (state != LeprechaunState.STOP_LEFT && state != LeprechaunState.STOP_RIGHT) {
            stopMoving();
        }
    }

    public void startLeft() {
        stateTime = 0;
        moveTime = 0;
        velocity = -moveSpeed;
        // Taking abs and negating it sets the sign to leftward whatever the previous direction
        // was. Resetting moveTime to 0 restarts the speed build-up from moveSpeed.
        acceleration = -Math.abs(acceleration);
        flipped = true;
        state = LeprechaunState.START_LEFT;
        CloverGoldSounds.getInstance().playFreeSpins();
    }

    public void startRight() {
        stateTime = 0;
        moveTime = 0;
        velocity = moveSpeed;
        acceleration = Math.abs(acceleration);
        flipped = false;
        state = LeprechaunState.START_RIGHT;
        CloverGoldSounds.getInstance().playFreeSpins();
    }

    /**
     * From IDLE no state changes, but the sound stop call still runs.
     */
    public void stopMoving() {
        if (state == LeprechaunState.RUN_LEFT || state == LeprechaunState.START_LEFT) {
            stateTime = 0;
            moveTime = 0;
            state = LeprechaunState.STOP_LEFT;
        } else if (state == LeprechaunState.RUN_RIGHT || state == LeprechaunState.START_RIGHT) {
            stateTime = 0;
            moveTime = 0;
            state = LeprechaunState.STOP_RIGHT;
        }
        CloverGoldSounds.getInstance().stopFreeSpins();
    }

    // accelerated move; the step is skipped when it would leave the running way
    private void moveStep(float delta) {
        // dx is the candidate new position. The acceleration term is the growth of a*t*t/2 over
        // this step, so with acceleration 40 and moveTime 1 s it adds about 40*delta px beyond
        // velocity*delta.
        float dx = x + velocity * delta + acceleration * (moveTime + delta / 2) * delta;
        // The bounds are strict: a step that would land on or past minX or maxX is dropped and
        // moveTime stays the same. The figure then halts just short of the edge while the state
        // stays RUN.
        if (dx > minX && dx < maxX) {
            x = dx;
            moveTime += delta;
        }
    }

    public void update(float delta) {
        switch (state) {
            case IDLE:
                stateTime += delta;
                break;
            case START_LEFT:
                stateTime += delta;
                moveStep(delta);
                if (startAnim.isAnimationFinished(stateTime)) {
                    // moveTime is kept here, so movement continues without a break from the start
                    // phase; only the animation clock restarts.
                    stateTime = 0;
                    state = LeprechaunState.RUN_LEFT;
                }
                break;
            case START_RIGHT:
                stateTime += delta;
                moveStep(delta);
                if (startAnim.isAnimationFinished(stateTime)) {
                    stateTime = 0;
                    state = LeprechaunState.RUN_RIGHT;
                }
                break;
            case RUN_LEFT:
                stateTime += delta;
                moveStep(delta);
                break;
            case RUN_RIGHT:
                stateTime += delta;
                moveStep(delta);
                break;
            // There is no moveStep here: the figure stands in place while the stop animation
            // plays, then returns to IDLE.
            case STOP_LEFT:
            case STOP_RIGHT:
                stateTime += delta;
                if (stopAnim.isAnimationFinished(stateTime)) {
                    stateTime = 0;
                    state = LeprechaunState.IDLE;
                }
                break;
        }
    }

    /**
     * update runs whether or not the figure is visible; only drawing is skipped while it is
     * hidden.
     */
    public void draw(Batch batch) {
        if (visible) {


            switch (state) {
                case IDLE:
                    // flipped mirrors the frame horizontally. Only startLeft sets it, so the stop
                    // and idle states keep facing left until startRight or show clears it.
                    batch.draw(idleAnim.getKeyFrame(stateTime).getTexture(), x, y, width, height, 0, 0, width, height, flipped, false);
                    break;
                case START_LEFT:
                case START_RIGHT:
                    batch.draw(startAnim.getKeyFrame(stateTime).getTexture(), x, y, width, height, 0, 0, width, height, flipped, false);
                    break;
                case RUN_LEFT:
                case RUN_RIGHT:
                    batch.draw(runAnim.getKeyFrame(stateTime).getTexture(), x, y, width, height, 0, 0, width, height, flipped, false);
                    break;
                case STOP_LEFT:
                case STOP_RIGHT:
                    batch.draw(stopAnim.getKeyFrame(stateTime).getTexture(), x, y, width, height, 0, 0, width, height, flipped, false);
                    break;
            }
        }
    }
}
