/*
 * One-shot frame animation over the splash regions at 12 frames per second. It draws nothing until
 * start, advances in act, and once the last frame's time has passed it stops and notifies the
 * listener once. Calling start again rewinds to the first frame and replaces the listener.
 */
package com.bralevo.nativecasino.game.bonus2;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriAssets;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SpinAnimationActor extends Actor {

    private Animation<TextureRegion> animation;
    private float elapsed;
    private boolean playing;
    private AnimationEndListener listener;

    public SpinAnimationActor() {
        animation = new Animation<TextureRegion>(1 / 12f, new Array(FrankieDettoriAssets.getInstance().getSplashRegions()), Animation.PlayMode.NORMAL);
        // Actor size comes from the first frame's region.
        setSize(animation.getKeyFrame(0).getRegionWidth(), animation.getKeyFrame(0).getRegionHeight());
    }

    public void start(AnimationEndListener listener) {
        this.listener = listener;
        elapsed = 0f;
        playing = true;
    }

    /**
     * Ends the animation where it stands; the listener is not called.
     */
    public void stop() {
        playing = false;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (playing) {
            // Drawn at the actor's position at the region's natural size; scale, rotation and
            // parentAlpha are not applied.
            batch.draw(animation.getKeyFrame(elapsed), getX(), getY());
        }
    }

    @Override
    public void act(float delta) {
        if (playing) {
            elapsed += delta;
            // In NORMAL mode the animation is finished once elapsed reaches frame count × 1/12 s;
            // e.g. 24 frames finish after 2 s.
            if (animation.isAnimationFinished(elapsed)) {
                // Cleared before the callback, so a listener that calls start again is not undone.
                playing = false;
                listener.onAnimationEnd();
            }
        }
    }
}
