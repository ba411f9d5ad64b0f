package com.bralevo.nativecasino.game.bonus2;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriAssets;

public class SpinAnimationActor extends Actor {

    private Animation animation;
    private float elapsed;
    private boolean playing;
    private AnimationEndListener listener;

    public SpinAnimationActor() {
        // 12 frames per second. NORMAL mode plays the frames once without looping.
        animation = new Animation(1 / 12f, new Array(FrankieDettoriAssets.getInstance().getSpinFrames()), Animation.PlayMode.NORMAL);
        c(animation.a(0).r(), animation.a(0).s());
    }

    public void start(AnimationEndListener listener) {
        this.listener = listener;
        elapsed = 0f;
        playing = true;
    }

    @Override
    public void a(Batch batch, float parentAlpha) {
        // Draws nothing until start is called, and nothing after the animation ends.
        if (playing) {
            batch.a(animation.a(elapsed), l(), m());
        }
    }

    @Override
    public void a(float delta) {
        if (playing) {
            elapsed += delta;
            if (animation.c(elapsed)) {
                // playing is cleared before the listener runs, so the listener fires once per
                // start and may call start again.
                playing = false;
                listener.onAnimationEnd();
            }
        }
    }
}
