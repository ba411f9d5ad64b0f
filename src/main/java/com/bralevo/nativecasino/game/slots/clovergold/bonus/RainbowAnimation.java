/*
 * Rainbow animation played once, at 0.1 s per frame, on a row fixed at construction.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.widget.animation.TimedAnimation;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;

public class RainbowAnimation extends TimedAnimation {
    private int shiftX;

    public RainbowAnimation(float y) {
        super(0.1f,
                new Array<>(
                        CloverGoldAssets.getInstance().getRainbowFrames()),
                Animation.PlayMode.NORMAL
        );
        this.posY = y;
        shiftX = Services.getFontAssets().rainbowShiftX;
    }

    /**
     * Starts playback with the frame shifted left by shiftX, so x marks a point shiftX pixels into
     * the frame.
     */
    public void setX(float x) {
        super.start(x - shiftX, posY);
    }
}
