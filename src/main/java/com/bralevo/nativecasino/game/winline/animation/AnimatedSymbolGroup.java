/*
 * Shows a looping reactor-frame animation by swapping the region of one Image each frame while
 * playing. play() starts advancing, and reset() stops and rewinds to the first frame. The group
 * takes the image's size so that callers can centre it.
 */
package com.bralevo.nativecasino.game.winline.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Assets;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AnimatedSymbolGroup extends Group {

    private Animation<TextureRegion> animation;
    private float elapsedTime;
    private Image image;
    private boolean playing;

    public AnimatedSymbolGroup() {
        // Each frame lasts 1/30 s and the clip loops. The first frame fixes the image's size.
        animation = new Animation<TextureRegion>(1f / 30f, IronMan2Assets.getInstance().getReactorFrames());
        animation.setPlayMode(PlayMode.LOOP);
        image = new Image(animation.getKeyFrame(0f));
        addActor(image);
        setWidth(image.getWidth());
        setHeight(image.getHeight());
    }

    @Override
    public void act(float delta) {
        // Time builds up only while playing, so a paused group keeps its current frame. An Image
        // built from a TextureRegion holds a TextureRegionDrawable, so the cast holds.
        if (playing) {
            ((TextureRegionDrawable)image.getDrawable()).setRegion(animation.getKeyFrame((elapsedTime += delta), true));
        }
        super.act(delta);
    }

    public void play() {
        playing = true;
    }

    /**
     * Rewinds to the first frame without hiding the group.
     */
    public void reset() {
        playing = false;
        elapsedTime = 0f;
        ((TextureRegionDrawable)image.getDrawable()).setRegion(animation.getKeyFrame(elapsedTime, true));
    }
}
