/*
 * A one-shot lightning animation from the fail frames, 0.1 s per frame, at the lightningY height.
 * drawAt starts it horizontally centered on the given x, using the first frame's width.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.widget.animation.TimedAnimation;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;

public class LightningBolt extends TimedAnimation {

    private float width;

    public LightningBolt() {
        super(0.1f, new Array<TextureRegion>(CloverGoldAssets.getInstance().getLightningFailFrames()), Animation.PlayMode.NORMAL);
        width = getKeyFrame(0f).getRegionWidth();
        posY = Services.getFontAssets().lightningY;
    }

    public void drawAt(float x) {
        super.start(x - width/2f, posY);
    }

}
