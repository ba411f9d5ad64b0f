/*
 * Look-up video drawn over a static big-win background. Both are placed in the screen region given
 * by screenX, screenY, screenWidth and screenHeight, with screenX measured from the horizontal
 * centre. It starts hidden and draws nothing until made visible.
 */
package com.bralevo.nativecasino.game.bigwin.model;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.game.bigwin.GameAssets;

public class LookUpVideo extends VideoPlayer {

	public LookUpVideo(Context context, TextureRenderer mediaFactory, BurningCherryDimens dimensLoader) {
		// Centred on the region; the height is screenWidth * 1.125, so a 400-wide region gives a
		// 450-tall video.
		super(context, mediaFactory, "bc3d/video/look_up.mp4", 
                (int)((Gdx.graphics.getWidth() / 2) + dimensLoader.screenX + dimensLoader.screenWidth / 2f),
                (int)(dimensLoader.screenY + dimensLoader.screenHeight / 2f),
                dimensLoader.screenWidth, dimensLoader.screenWidth * 1.125f, false, 0, true);
		Image behind = new Image(GameAssets.getInstance().getTexture("bc3d/bg_big_win.png"));
		addActor(behind);
		// Lower-left corner of the same region.
		behind.setPosition((int)((Gdx.graphics.getWidth() / 2) + dimensLoader.screenX), dimensLoader.screenY);
		setVisible(false);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isVisible()) {
			super.draw(batch, parentAlpha);
		}
	}
}
