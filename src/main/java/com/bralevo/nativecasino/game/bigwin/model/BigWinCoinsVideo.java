/*
 * Full-screen coins video that serves as one of the two children of BigWinVideoPlayer.
 */
package com.bralevo.nativecasino.game.bigwin.model;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.dimens.DimensLoader;

class BigWinCoinsVideo extends VideoPlayer {
    final BigWinVideoPlayer owner;

    public BigWinCoinsVideo(BigWinVideoPlayer owner, Context context, TextureRenderer mediaFactory, String assetName, DimensLoader dimensLoader, int i) {
        // Sized to the whole screen from Gdx.graphics; the int argument passes through unchanged
        // from BigWinVideoPlayer, which gives 0.
        super(context, mediaFactory, assetName, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false, i, true);
        this.owner = owner;
    }

	public void playWithCallback(BigWinCallback callback) {
		// Starts playback asynchronously and reports completion as onCoinsEnd through
		// CoinsEndListener.
		super.startPlaybackAsync(new CoinsEndListener(this, callback));
	}
}
