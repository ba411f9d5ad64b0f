/*
 * Video overlay for the bonus background. The constructor builds a VideoPlayer for the bonus clip
 * inside a rectangle centred horizontally on the screen. playVideo passes the start to the libGDX
 * render thread through BonusVideoStarter, which calls playAsync on that same player. pauseVideo
 * stops the player, and dispose releases it after the overlay's own cleanup.
 */
package com.bralevo.nativecasino.game.stage.reel;

import android.content.Context;
import android.graphics.Rect;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.common.dimens.CloverGoldDimens;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;
import com.bralevo.nativecasino.callbacks.video.VideoOverlay;
import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;

public class BonusVideoView extends VideoOverlay {
	VideoPlayer video;

	public BonusVideoView(Context context, TextureRenderer surfaceFactory, CloverGoldDimens dimen, CloverGoldAssets assets) {
		super(context, surfaceFactory, dimen, assets);
		// Rect(left, top, right, bottom) with top = bonusBgVideoHeight and bottom = 0 places the
		// band on the bottom edge of a y-up space; for example, screen width 1280 and video width
		// 800 give left 240 and right 1040.
		Rect position = new Rect(Gdx.graphics.getWidth()/2 - dimen.bonusBgVideoWidth/2, dimen.bonusBgVideoHeight, Gdx.graphics.getWidth()/2 + dimen.bonusBgVideoWidth/2, 0);
		video = new VideoPlayer(context, surfaceFactory, "clover_gold/animations/magic_pot_bonus_2.mp4", true, 1,
				false, position);
	}

	public void playVideo() {
		Gdx.app.postRunnable(new BonusVideoStarter(this));
	}

	public void pauseVideo() {
		video.stop();
	}

	public void onBonusDone() {
		controller.drawZOrder(1);
	}

	@Override
	public void dispose() {
		super.dispose();
		if (video != null) video.releasePlayer();
	}
}
