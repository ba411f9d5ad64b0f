/*
 * Cycle-light video centred on the wild-choosing wheel, at half the screen width plus
 * wildChoosingX and half the screen height. It is wildBigCircleDiameter tall and diameter / 0.75
 * wide, a 4:3 box, so a 600 diameter gives 800 by 600.
 */
package com.bralevo.nativecasino.game.bigwin.model;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;

public class CycleLightVideo extends VideoPlayer {

	public CycleLightVideo(Context context, TextureRenderer mediaFactory, BurningCherryDimens config) {
		super(context, mediaFactory, "bc3d/video/cycle_light_animation.mp4", (Gdx.graphics.getWidth() / 2) + config.wildChoosingX,
				Gdx.graphics.getHeight() / 2, config.wildBigCircleDiameter / 0.75f, config.wildBigCircleDiameter, true, 0, true);
	}
}
