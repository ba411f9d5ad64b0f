/*
 * Plays a fixed column clip through the video player base and sizes it from the shared background
 * layout, which is read once in the constructor.
 */
package com.bralevo.nativecasino.game.reel.animation;

import android.content.Context;
import android.graphics.Rect;

import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.GladiatorDimens;

public class ColumnUpAnimation extends VideoPlayer {

    private GladiatorDimens layoutConfig;

    public ColumnUpAnimation(Context context, TextureRenderer videoRenderer) {
        super(context, videoRenderer, "gladiator/animations/ColumnUPseq.mp4", 0, 0, 0, 0,
                false, -2, true);
        layoutConfig = Services.getBackgroundAssets();
    }

    @Override
    public void setPosition(float x, float y) {
        // Only the position comes from the caller; width and height come from the layout, and top
        // is y plus that height while bottom is y, so for a positive height the top value is the
        // larger one.
        clipRects[0] = new Rect((int) x,                                    //left
                (int) (y + layoutConfig.columnUpAnimHeight),               //top
                (int) (x + layoutConfig.columnUpAnimWidth),                //right
                (int) y);                                                   //bottom
    }
}
