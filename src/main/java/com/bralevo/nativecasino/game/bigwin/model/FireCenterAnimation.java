/*
 * Video layer for the fire ring at the wild circle, built entirely from BurningCherryDimens and
 * the current screen size.
 */
package com.bralevo.nativecasino.game.bigwin.model;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;

public class FireCenterAnimation extends VideoPlayer {

	public FireCenterAnimation(Context context, TextureRenderer autoplayRenderer, BurningCherryDimens cfg) {
		// The x position is the screen centre shifted by wildChoosingX and cast to int; y is the
		// screen centre, and the layer is a square one small circle diameter wide.
		super(context, autoplayRenderer, "bc3d/video/fire_center.mp4",  (int)(Gdx.graphics.getWidth() / 2 + cfg.wildChoosingX), Gdx.graphics.getHeight()/ 2, 
				cfg.wildSmallCircleDiameter, cfg.wildSmallCircleDiameter, true, 0, true);
	}
}
