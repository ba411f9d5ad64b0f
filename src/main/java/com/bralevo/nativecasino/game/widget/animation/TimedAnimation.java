/*
 * Animation that keeps its own position and play clock. start resets the clock and begins play;
 * the owner then calls advance with each frame's delta and draw to render the current frame.
 */
package com.bralevo.nativecasino.game.widget.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TimedAnimation extends Animation<TextureRegion> {

    protected float posX;
    protected float posY;
    private float stateTime;
    private boolean playing;
    private AnimationListener listener;

    public TimedAnimation(float frameDuration, Array keyFrames, PlayMode playMode) {
        super(frameDuration, keyFrames, playMode);
    }

    /**
     * Same as startWithListener with no listener, which clears any earlier one.
     */
    public void start(float x, float y) {
        startWithListener(x,y,null);
    }

    public void startWithListener(float x, float y, AnimationListener listener) {
        posX = x;
        posY = y;
        this.listener = listener;
        stateTime = 0;
        playing = true;
    }

    public void draw(Batch batch) {
        if (playing) {
            batch.draw(getKeyFrame(stateTime), posX, posY);
        }
    }

    /**
     * Only NORMAL mode ends. Once finished, playback stops, the clock resets and the listener, if
     * any, runs once; looping modes keep playing.
     */
    public void advance(float delta) {
        if (playing) {
            stateTime += delta;
            if (isAnimationFinished(stateTime)) {
                if (getPlayMode()== PlayMode.NORMAL) {
                    playing = false;
                    stateTime = 0;
                    if (listener!=null) {
                        listener.onFinished();
                    }
                }
            }
        }
    }
}
