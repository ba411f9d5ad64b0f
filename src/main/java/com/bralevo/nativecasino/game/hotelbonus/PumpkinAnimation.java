/*
 * Plays a pumpkin animation in two phases: an intro that runs once, then a looping animation, each
 * at 0.2 seconds per frame. start begins the intro, update advances the time and switches to the
 * loop when the intro ends, and the two draw methods render a base texture and the current frame.
 * Both draw methods draw nothing until start has been called. Drawing is centred on the given x
 * using half the width of the first intro frame.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class PumpkinAnimation {

    private Texture bottomTexture;
    private Animation<TextureRegion> introAnimation;
    private Animation<TextureRegion> loopAnimation;
    private float stateTime;
    private boolean introPlaying;
    private boolean loopPlaying;
    private int halfWidth;

    public PumpkinAnimation() {
        HotelOfHorrorAssets assets = HotelOfHorrorAssets.getInstance();
        bottomTexture = assets.getTexture("hotel_of_horror/bonus/pumpkin/pumpkin_bottom.png");
        introAnimation = new Animation<TextureRegion>(0.2f, new Array<>(assets.getPumpkinFrames()), Animation.PlayMode.NORMAL);
        loopAnimation = new Animation<TextureRegion>(0.2f, new Array<>(assets.getPumpkinLateFrames()), Animation.PlayMode.LOOP);
        // Every frame is assumed to share the first intro frame's width, so one half-width centres
        // the base, the intro and the loop alike.
        halfWidth = introAnimation.getKeyFrame(0).getRegionWidth() / 2;
    }

    /**
     * Ignored while either phase is playing, so it can be called every render without restarting
     * the intro.
     */
    public void start() {
        if (!introPlaying && !loopPlaying) {
            stateTime = 0;
            introPlaying = true;
        }
    }

    public void drawBottom(Batch batch, int x, int y) {
        if (introPlaying || loopPlaying) {
            batch.draw(bottomTexture, x - halfWidth, y);
        }
    }

    public void drawAnimation(Batch batch, int x, int y) {
        if (introPlaying) {
            batch.draw(introAnimation.getKeyFrame(stateTime), x - halfWidth, y);
        }
        if (loopPlaying) {
            batch.draw(loopAnimation.getKeyFrame(stateTime), x - halfWidth, y);
        }
    }

    /**
     * stateTime resets to zero at the switch, so the loop starts at its first frame. For example,
     * a five-frame intro hands over to the loop after 1.0 seconds.
     */
    public void update(float delta) {
        if (introPlaying || loopPlaying) {
            this.stateTime += delta;
            // once the intro has played through, switch to the looping animation
            if (introPlaying) {
                if (introAnimation.isAnimationFinished(stateTime)) {
                    introPlaying = false;
                    loopPlaying = true;
                    stateTime = 0;
                }
            }
        }
    }

    /**
     * The height of the first intro frame, which RailwayTrack uses to place the pumpkin around a
     * stop.
     */
    public int getHeight() {
        return introAnimation.getKeyFrame(0).getRegionHeight();
    }
}
