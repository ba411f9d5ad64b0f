/*
 * Plays one frame animation centred on each selected position index. Callers select indices, call
 * start, then call draw every frame with the delta. The listener hears onHighlight at start and
 * onClear when the animation ends, after which the selection empties.
 */
package com.bralevo.nativecasino.game.widget.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class WinAnimator {

    private Array<Integer> selected = new Array<Integer>();
    private WinListener listener;
    private Animation<TextureRegion> animation;
    private Vector2[] positions;
    private float stateTime;
    private boolean playing;
    private float halfHeight;
    private float halfWidth;

    public WinAnimator(float frameDuration, TextureRegion[] frames, Vector2[] positions, WinListener listener) {
        this.listener = listener;
        this.positions = positions;
        animation = new Animation<TextureRegion>(frameDuration, frames);
        animation.setPlayMode(Animation.PlayMode.NORMAL);
        TextureRegion region = animation.getKeyFrame(0f);
        // Integer division, so odd sizes round down: a 65 px frame gives 32.
        halfWidth = region.getRegionWidth()/2;
        halfHeight = region.getRegionHeight()/2;
    }

    public void draw(Batch batch, float delta) {

        if (playing) {
            // onClear receives the same Array that is cleared right after, so a listener must copy
            // it to keep the indices.
            if (animation.isAnimationFinished(stateTime)) {
                playing = false;
                listener.onClear(selected);
                selected.clear();
            }
            for (int i: selected) {
                batch.draw(animation.getKeyFrame(stateTime), positions[i].x - halfWidth, positions[i].y - halfHeight );
            }
            // Advanced after drawing, so the first draw shows frame 0.
            stateTime+=delta;
        }
    }

    public void select(int index) {
        selected.add(Integer.valueOf(index));
    }

    public void start() {
        if (selected.size!=0) {
            listener.onHighlight(selected);
            stateTime = 0;
            playing = true;
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Ends play and drops the selection without calling onClear.
     */
    public void stop() {
        playing = false;
        selected.clear();
    }
}
