/*
 * Owns the big-win, wheel and intro videos and exposes start, stop and render calls for them.
 * initVideos builds the three intro backgrounds and the raw cycle-light player. createVideos
 * builds the big-win composite and the effect videos and sets initialized, and renderVideos draws
 * the composite only after that flag is set. startWinSequence starts the popup, spark and coins
 * animations together and leaves the delayed cycle-light start to ShowDelayTask. Methods other
 * than renderVideos and disposeVideos use their video directly, so they must not run before the
 * matching init or create call.
 */
package com.bralevo.nativecasino.game.bigwin.model;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.callbacks.video.Callback;
import com.bralevo.nativecasino.callbacks.video.ReadyListener;
import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;

public class BigWinVideoManager {

	private BigWinVideoPlayer bigWinVideo;
    private FireCenterAnimation coinsVideo;
    private StartLightAnimation popupVideo;
    /**
     * Package-visible so that ShowDelayTask can start it.
     */
    CycleLightVideo cycleLightVideo;
    private WildTextAnimation sparkVideo;
    private BigWinMixerVideo mixerVideo;
    private VideoPlayer introCenterVideo;
    private VideoPlayer introLeftVideo;
    private VideoPlayer introRightVideo;
    private LookUpVideo lookUpVideo;
    private FireEffect overlay;

    private boolean initialized = false;
	
	private Context context;

	private TextureRenderer mediaFactory;

	private BurningCherryDimens config;

	private CycleLightPlayer cycleLightPlayer;

	public BigWinVideoManager(Context context, TextureRenderer mediaFactory, BurningCherryDimens config) {
		this.mediaFactory = mediaFactory;
		this.context = context;
		this.config = config;
	}

	public void initVideos() {
		int h = (int)(Gdx.graphics.getHeight() * 1.5f); 
        // All three intro backgrounds share one placement: horizontally centred, with the centre
        // introVideoBgH/2 below the top edge, which aligns them to the top.
        introCenterVideo = new VideoPlayer(context, mediaFactory, "bc3d/intro/bg_pick_seat_c.mp4", Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() - config.introVideoBgH / 2f, config.introVideoBgW, config.introVideoBgH, false, 0, false);
        introLeftVideo = new VideoPlayer(context, mediaFactory, "bc3d/intro/bg_pick_seat_l.mp4", Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() - config.introVideoBgH / 2f, config.introVideoBgW, config.introVideoBgH, false, 0, false);
        introRightVideo = new VideoPlayer(context, mediaFactory, "bc3d/intro/bg_pick_seat_r.mp4", Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() - config.introVideoBgH / 2f, config.introVideoBgW, config.introVideoBgH, false, 0, false);
        cycleLightPlayer = new CycleLightPlayer(context, mediaFactory, config);
	}
	
	public void createVideos() {
		bigWinVideo = new BigWinVideoPlayer(context, mediaFactory, config);
        coinsVideo = new FireCenterAnimation(context, mediaFactory, config);
        popupVideo = new StartLightAnimation(context, mediaFactory, config);
        cycleLightVideo = new CycleLightVideo(context, mediaFactory, config);
        sparkVideo = new WildTextAnimation(context, mediaFactory, config);
        mixerVideo = new BigWinMixerVideo(context, mediaFactory, config);
        lookUpVideo = new LookUpVideo(context, mediaFactory, config);
        overlay = new FireEffect(context, mediaFactory, config);
        initialized  = true;
	}

	public void renderVideos(Batch batch, float delta) {
		// Draws every renderer layer each frame, even before createVideos; only the composite draw
		// depends on the initialized flag.
		mediaFactory.drawAll();
		if (initialized) {
			batch.begin();
			bigWinVideo.draw(batch, delta);
			// Advanced with Gdx's own frame delta, not with the delta argument.
			bigWinVideo.act(Gdx.graphics.getDeltaTime());
			batch.end();
		}
	}
	
	/**
	 * Has no initialized check, so createVideos must have run first.
	 */
	public void renderOverlay(Batch batch, float delta) {
		bigWinVideo.draw(batch, delta); 
		lookUpVideo.draw(batch, delta); 
	}

	/**
	 * The null checks let this run after either, both or neither of initVideos and createVideos.
	 */
	public void disposeVideos() {
		if (bigWinVideo != null) {
			bigWinVideo.releasePlayer();
		}
		if (coinsVideo != null) {
			coinsVideo.releasePlayer();
		}
		if (popupVideo != null) {
			popupVideo.releasePlayer();
		}
		if (cycleLightVideo != null) {
			cycleLightVideo.releasePlayer();
		}
		if (sparkVideo != null) {
			sparkVideo.releasePlayer();
		}
		if (mixerVideo != null) {
			mixerVideo.releasePlayer();
		}
		if (lookUpVideo != null) {
			lookUpVideo.releasePlayer();
		}
		if (cycleLightPlayer != null) {
			cycleLightPlayer.release();
		}
		if (overlay != null) {
			overlay.release(); 
		}
	}

	
	public void playBigWin(BigWinCallback callback) {
		bigWinVideo.playWithCallback(callback);
	}

	public void startWinSequence() {
		// Starts with no completion callback; the cycle-light video follows 1.8 s later through
		// ShowDelayTask on libGDX's Timer.
		popupVideo.startPlaybackAsync((Callback) null); 
		sparkVideo.play();
		coinsVideo.play(); 
		
		Timer.schedule(new ShowDelayTask(this), 1.8f);
	}
	
	public void stopCycleLight() {
		cycleLightVideo.stop(); 
	}
	
	public void stopCoins() {
		// Removes the surface of the WildTextAnimation held in sparkVideo.
		sparkVideo.removeSurface();
	}
	
	public void stopPopup() {
		// Stops the FireCenterAnimation held in coinsVideo.
		coinsVideo.stop(); 
	}

	public FireEffect getOverlay() {
		return overlay; 
	}

	public void playLookUp(Callback callback) {
		lookUpVideo.startPlayback(callback);
	}

	public void playMixer(Callback callback) {
		mixerVideo.startPlayback(callback);
	}

	public void stopMixerAndCoins() {
		// Detaches the surfaces of the big-win composite, which covers both its coins and popup
		// children, and of the mixer.
		bigWinVideo.removeSurface();
		mixerVideo.removeSurface();
	}

	public void startCycleLight() {
		cycleLightPlayer.start();
	}
	
	public void stopCycleLightPlayer() {
		// Also removes the cycle-light layers from the renderer, which the release call in
		// disposeVideos does not do.
		cycleLightPlayer.stopAndRelease();
	}
	
	public void playIntroCenter(Callback callback, ReadyListener readyListener) {
		introCenterVideo.playWithReadyListener(callback, readyListener);
	}
	
	public void playIntroLeft(Callback callback, ReadyListener readyListener) {
		introLeftVideo.playWithReadyListener(callback, readyListener);
	}
	
	public void playIntroRight(Callback callback, ReadyListener readyListener) {
		introRightVideo.playWithReadyListener(callback, readyListener);
	}
}
