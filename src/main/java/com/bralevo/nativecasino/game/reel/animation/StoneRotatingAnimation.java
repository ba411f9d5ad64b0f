/*
 * Plays a fixed stone clip through the video player base; its position and size come only from
 * setBounds, which replaces the first clip rect.
 */
package com.bralevo.nativecasino.game.reel.animation;

import android.content.Context;
import android.graphics.Rect;

import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;

public class StoneRotatingAnimation extends VideoPlayer {

    public StoneRotatingAnimation(Context context, TextureRenderer videoRenderer) {
        super(context, videoRenderer, "gladiator/animations/STONE_rotating.mp4", 0, 0, 0, 0,
                false, -2, true);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        // Top is y + height and bottom is y, the same ordering the other clip rects in this
        // package use.
        clipRects[0] = new Rect((int) x,                                            //left
                (int) (y + height),                                                //top
                (int) (x + width),                                                 //right
                (int) y);                                                           //bottom
    }
}
