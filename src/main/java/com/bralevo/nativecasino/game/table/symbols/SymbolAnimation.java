/*
 * Group holding a single image that loops through the extra-wild idle frames while animating is
 * set. act adds each frame's delta to stateTime and swaps in the matching region. stopAnimating
 * sets stateTime to zero and shows the first frame again.
 */
package com.bralevo.nativecasino.game.table.symbols;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalAssets;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SymbolAnimation extends Group{

    private Animation<TextureRegion> animation;
    private Image frame;
    private float stateTime;
    private boolean animating;

    public SymbolAnimation(){
        super();
        // 0.06666667 seconds per frame is 15 frames per second.
        animation = new Animation<TextureRegion>(0.06666667f, FootballCarnivalAssets.getInstance().getExtraWildIdleFrames());
        animation.setPlayMode(Animation.PlayMode.LOOP);
        frame = new Image(animation.getKeyFrame(0));

        addActor(frame);

        // The group takes the first frame's size, so callers can center it using getWidth and
        // getHeight.
        setWidth(frame.getWidth());
        setHeight(frame.getHeight());
    }

    @Override
    public void act(float delta){
        // Frames advance only while animating. Because the keyframe lookup loops, stateTime can
        // keep growing and still wrap back to the first frame.
        if(animating){
            ((TextureRegionDrawable)frame.getDrawable()).setRegion(animation.getKeyFrame(stateTime+=delta, true));
        }
        super.act(delta);
    }

    public void startAnimating(){
        animating = true;
    }

    public void stopAnimating(){
        animating = false;
        stateTime = 0;
        ((TextureRegionDrawable)frame.getDrawable()).setRegion(animation.getKeyFrame(stateTime, true));
    }

}
