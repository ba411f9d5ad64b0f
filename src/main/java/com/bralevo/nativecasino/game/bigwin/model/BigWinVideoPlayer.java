/*
 * Composite player with no media of its own that forwards each playback, stop, surface and release
 * call to a coins video and a popup video. It stays hidden until playWithCallback, which shows it
 * and starts both children with the shared BigWinCallback.
 */
package com.bralevo.nativecasino.game.bigwin.model;

import android.content.Context;
import android.media.MediaPlayer;

import com.bralevo.nativecasino.callbacks.video.Callback;
import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;

public class BigWinVideoPlayer extends VideoPlayer {
	
	BigWinCoinsVideo coinsVideo;
	BigWinPopupVideo popupVideo;
	
	public BigWinVideoPlayer(Context context, TextureRenderer mediaFactory, BurningCherryDimens config) {
        // Null context, renderer and asset, since this instance only delegates.
        super(null, null, null, 0, 0, false, 0, true);
        setVisible(false);
        coinsVideo = new BigWinCoinsVideo(this, context, mediaFactory, "bc3d/video/big_win_coins.mp4", config, 0);
        popupVideo = new BigWinPopupVideo(this, context, mediaFactory, "bc3d/video/win_popup_start.mp4", config, 1);
    }
	
	public void playWithCallback(BigWinCallback callback) {
		setVisible(true);
		playWithCallbackAndLanguage(callback);
	}
	
	@Override
	public void setPlaying(boolean playing) {
		coinsVideo.setPlaying(playing);
		popupVideo.setPlaying(playing);
	}
	
	@Override
	public void play() {
		coinsVideo.play();
		popupVideo.play();
	}
	
	@Override
	public void startPlayback(Callback callback) {
		coinsVideo.play();
		popupVideo.startPlayback(callback);
	}
	
	@Override
	public void playAsync() {
		coinsVideo.playAsync();
		popupVideo.playAsync();
	}
	
	/**
	 * Coins always start, so onCoinsEnd always comes from the coins video. For a non-English
	 * language, onPopupShow and onPopupEnd fire synchronously, before this method returns.
	 */
	public void playWithCallbackAndLanguage(final BigWinCallback callback) {
		coinsVideo.playWithCallback(callback);    	
    	String lang = ConfigManager.getProperty("language");
    	// The popup video is only played for English; other languages skip straight through its callbacks
    	if (lang == null || lang.equals("en")) {
    		popupVideo.playWithCallback(callback);
    	} else {
    		callback.onPopupShow();
    		callback.onPopupEnd();
    	}
    	
	}
	
	@Override
	public void onPrepared(MediaPlayer player) {		
	}
	
	@Override
	public void removeSurface() {
		coinsVideo.removeSurface();
		popupVideo.removeSurface();
	}
	
	@Override
	public void stop() {
		coinsVideo.stop();
		popupVideo.stop();
	}
	
	@Override
	public void releasePlayer() {
		coinsVideo.releasePlayer();
		popupVideo.releasePlayer();
	}
}
