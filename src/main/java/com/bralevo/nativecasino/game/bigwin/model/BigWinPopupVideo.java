/*
 * Popup video, the second child of BigWinVideoPlayer, sized by bc3dBigWinWidth and
 * bc3dBigWinHeight.
 */
package com.bralevo.nativecasino.game.bigwin.model;

import android.content.Context;
import android.media.MediaPlayer;

import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;

class BigWinPopupVideo extends VideoPlayer {
	final BigWinVideoPlayer owner;
	private BigWinCallback callback;

	public BigWinPopupVideo(BigWinVideoPlayer owner, Context context, TextureRenderer mediaFactory, String assetName,
							BurningCherryDimens dimensLoader, int i) {
		super(context, mediaFactory, assetName, dimensLoader.bc3dBigWinWidth, dimensLoader.bc3dBigWinHeight,
				false, i, true);
		this.owner = owner;
		setPlaying(true);
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		// Raises onPopupShow when the player is prepared, before the base handling runs. callback
		// is set only by playWithCallback, so preparing before that call would dereference null.
		callback.onPopupShow();
		super.onPrepared(player);
	}

	public void playWithCallback(BigWinCallback callback) {
		// Stored before playback starts so that onPrepared can reach it; PopupEndListener turns
		// completion into onPopupEnd.
		this.callback = callback;
		super.startPlaybackAsync(new PopupEndListener(this, callback));

	}
}
