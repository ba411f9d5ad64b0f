/*
 * Video layer for the wild text, placed and sized like the fire centre animation using the small
 * circle diameter.
 */
package com.bralevo.nativecasino.game.bigwin.model;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;

public class WildTextAnimation extends VideoPlayer {

	public WildTextAnimation(Context context, TextureRenderer autoplayRenderer, BurningCherryDimens cfg) {
		super(context, autoplayRenderer, "bc3d/video/wild_txt.mp4",  (int)(Gdx.graphics.getWidth() / 2 + cfg.wildChoosingX), 
				Gdx.graphics.getHeight()/ 2, 
				cfg.wildSmallCircleDiameter, cfg.wildSmallCircleDiameter, false, 0, true);
		// Called in the constructor, so each instance is set to playing as soon as it is created.
		setPlaying(true);
	}
}
