/*
 * Mixer video centred on the wild-choosing wheel. x is half the screen width plus wildChoosingX, y
 * is half the screen height, and both sides are wildBigCircleDiameter, with the screen halves and
 * the size scaled by 1.01. On a 1080-wide screen with wildChoosingX 0, x = (int)545.4 = 545.
 */
package com.bralevo.nativecasino.game.bigwin.model;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;

public class BigWinMixerVideo extends VideoPlayer {
    public BigWinMixerVideo(Context context, TextureRenderer mediaFactory, BurningCherryDimens dimensLoader) {
        super(context, mediaFactory, "bc3d/video/big_win_mixer.mp4", (int) ((Gdx.graphics.getWidth() * 1.01f / 2.0f) + dimensLoader.wildChoosingX), 1.01f * (Gdx.graphics.getHeight() / 2),
        		dimensLoader.wildBigCircleDiameter * 1.01f, dimensLoader.wildBigCircleDiameter * 1.01f, false, 0, true);
    }
}
