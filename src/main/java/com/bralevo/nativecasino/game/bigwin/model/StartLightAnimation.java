/*
 * Video layer for the opening light effect, centred on the wild circle and sized from the big
 * circle diameter.
 */
package com.bralevo.nativecasino.game.bigwin.model;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;

public class StartLightAnimation extends VideoPlayer {

	public StartLightAnimation(Context context, TextureRenderer autoplayRenderer, BurningCherryDimens cfg) {
		// The width is the diameter divided by 0.75, so a diameter of 300 gives a layer 400 wide
		// and 300 tall, placed at the screen centre offset by wildChoosingX.
		super(context, autoplayRenderer, "bc3d/video/start_light_animation.mp4",  (int)(Gdx.graphics.getWidth() / 2 + cfg.wildChoosingX), 
				Gdx.graphics.getHeight()/ 2, 
				cfg.wildBigCircleDiameter / 0.75f, cfg.wildBigCircleDiameter, false, 0, true);
	}
}
