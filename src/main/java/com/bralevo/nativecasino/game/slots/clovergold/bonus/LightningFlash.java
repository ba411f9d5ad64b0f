/*
 * A one-shot lightning animation from the hit frames, 0.1 s per frame, at the lightningY height.
 * draw centers it on x using the first frame's width and passes the given listener to
 * startWithListener.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.widget.animation.AnimationListener;
import com.bralevo.nativecasino.game.widget.animation.TimedAnimation;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;

public class LightningFlash extends TimedAnimation {

    private float width;

    public LightningFlash() {
        super(0.1f, new Array<TextureRegion>(CloverGoldAssets.getInstance().getLightningHitFrames()), Animation.PlayMode.NORMAL);
        width = getKeyFrame(0f).getRegionWidth();
        posY = Services.getFontAssets().lightningY;
    }

    public void draw(float x, AnimationListener listener) {
        super.startWithListener(x - width/2f, posY, listener);
    }

}
