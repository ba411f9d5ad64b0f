/*
 * Plays the looping cycle-light video on a raw Android MediaPlayer whose surface the renderer
 * splits into three light rectangles. start creates, prepares and starts a new player. release
 * frees it, and stopAndRelease also stops it and removes its renderer layers. A failed load leaves
 * player null, which both teardown methods accept.
 */
package com.bralevo.nativecasino.game.bigwin.model;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.media.MediaPlayer;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.format.AssetResolver;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;

import java.io.IOException;

public class CycleLightPlayer {

	private final Context context;
	private final TextureRenderer videoFactory;
	private MediaPlayer player;
	private final static String introVideoAssetId = "bc3d/video/cycle_light_animation.mp4";
	private final BurningCherryDimens config;

	public CycleLightPlayer(Context context, TextureRenderer videoFactory, BurningCherryDimens config) {
		this.context = context;
		this.videoFactory = videoFactory;
		this.config = config;
		
	}

	public void start() {
		player = new MediaPlayer();

        try {
            if (AssetResolver.isDebugAssets()) {
                // Debug builds read the asset through a file descriptor, closed once setDataSource
                // has taken it; other builds pass a resolved URI.
                AssetFileDescriptor afd = AssetResolver.openAssetDescriptor(context, introVideoAssetId);
                try {
                    player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    afd.close();
                }
            } else {
                player.setDataSource(context, AssetResolver.resolveUri(introVideoAssetId));
            }
            
			// Each Rect is one light. Its horizontal bounds are the screen centre plus the light's
			// X offset, minus and plus half its width, and its vertical bounds subtract the top
			// and bottom values from the screen height. A 1080-wide screen with leftLightX 300 and
			// introLightLeftWidth 100 gives left 190 and right 290. The key asset id + "intro"
			// must match the one stopAndRelease removes.
			player.setSurface(videoFactory.createSurface(introVideoAssetId + "intro", 0, true, new Rect(Gdx.graphics.getWidth() / 2 - config.leftLightX - config.introLightLeftWidth / 2, (int)(Gdx.graphics.getHeight() - config.introLeftLightsTop),
                    Gdx.graphics.getWidth() / 2 - config.leftLightX + config.introLightLeftWidth / 2, (int)(Gdx.graphics.getHeight() - config.introLeftLightsBottom)),
                    new Rect(Gdx.graphics.getWidth() / 2 + config.frontLightX - config.introLightFrontWidth / 2, (int)(Gdx.graphics.getHeight() - config.introFrontLightsTop),
                    Gdx.graphics.getWidth() / 2 + config.frontLightX + config.introLightFrontWidth / 2, (int)(Gdx.graphics.getHeight() - config.introFrontLightsBottom)),
                    new Rect(Gdx.graphics.getWidth() / 2 + config.rightLightX - config.introRightLeftWidth / 2, (int)(Gdx.graphics.getHeight() - config.introRightLightsTop),
                    Gdx.graphics.getWidth() / 2 + config.rightLightX + config.introRightLeftWidth / 2, (int)(Gdx.graphics.getHeight() - config.introRightLightsBottom))));
			player.setLooping(true);
            // Prepares synchronously, so start blocks until the video is ready.
            player.prepare();
        } catch(IOException e) {
            e.printStackTrace();
            // Frees the half-built player and leaves player null so that release and
            // stopAndRelease skip it.
            player.release();
            player = null;
            return;
        }
        // The error listener is attached only after a successful prepare.
        player.setOnErrorListener(new LightErrorListener(this));
        player.start();
		
	}
	
	public void release() {
		if (player != null) {
			player.release();
		}
			
		player = null;
	}

	public void stopAndRelease() {
		if (player != null) {
			player.stop();
		}
		// Runs even when player is null, so the layers are cleared whatever state start left.
		videoFactory.removeLayers(introVideoAssetId + "intro");
		if (player != null) {
			player.release();
		}
		player = null;
	}
}
