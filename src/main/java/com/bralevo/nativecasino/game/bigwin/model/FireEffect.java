/*
 * Plays looping small and large fire videos over the slot reels when a spin outcome holds two BAR
 * symbols, and removes them as the reels stop. startFires finds the reel of the second BAR, opens
 * and starts two MediaPlayers, and posts a FireLayoutTask so that placeFires builds hidden video
 * layers on the libGDX thread. placeFires then starts a SurfaceAssigner thread that binds the
 * players to those layers. onReelStopped shows the layers, trims the large fire rects and finally
 * tears everything down through hideFires.
 */
package com.bralevo.nativecasino.game.bigwin.model;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.Surface;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.common.format.AssetResolver;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.game.bigwin.SlotSounds;
import com.bralevo.nativecasino.game.fruit.FruitSymbol;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FireEffect {
	
	/**
	 * Reel index (0 to 4) of the second BAR cell; every reel after it gets a large fire.
	 */
	private int startReel;
	/**
	 * Set to true once fires are set up for a spin; it lets hideFires run once per spin.
	 */
	private boolean fireActive;
	private TextureRenderer fireController;
	private BurningCherryDimens config;
	/**
	 * Package-visible so the error listeners can include the asset path in their log lines.
	 */
	String smallFirePath;
	String bigFirePath;
	/**
	 * Created in startFires, read by SurfaceAssigner on another thread, and set to null by
	 * hideFires or release.
	 */
	MediaPlayer smallPlayer;
	MediaPlayer bigPlayer;
	private Context context;
	private float smallFireWidth;
	private float smallFireHeight;
	private float bigFireWidth;
	private float bigFireHeight;

	public FireEffect(final Context context, TextureRenderer fireController, BurningCherryDimens config) {
		this.context = context;
		this.fireController = fireController;
		this.config = config;
		smallFirePath = "bc3d/video/small_scatter.mp4";
		bigFirePath = "bc3d/video/big_scatter.mp4";
		// The small fire is square. The large fire is 18% wider with a 3:4 width-to-height ratio,
		// so a width of 100 gives a large fire of 118 by about 157.3.
		smallFireWidth = config.yellowFireWidth;
		smallFireHeight = config.yellowFireWidth;
		bigFireWidth = config.yellowFireWidth * 1.18f;
		bigFireHeight = bigFireWidth / 0.75f;
	}
	
	public void startFires(int[] outcome) {
		startReel = 0;
		fireActive = false;
		int count = 0;
		List<Integer> barSymbolIndexes = new ArrayList<Integer>();
		List<Integer> nextReels = new ArrayList<Integer>();
		// Records only the first two BAR cells; the loop stops at the second, so count never goes
		// above 2.
		for (int i=0; i<outcome.length; i++) {
			if (outcome[i] == FruitSymbol.BAR.getId()) {
				count++;
				barSymbolIndexes.add(i);
				if (barSymbolIndexes.size() == 2) {
					break;
				}
			}
		}

		if (count >= 2) {  
			// the outcome holds three cells per reel
			startReel = barSymbolIndexes.get(1) / 3;
			// If the second BAR is on the last reel, no later reel is left for a large fire, so
			// nothing starts.
			if (startReel != 4) {
				fireActive = true;
				// For startReel 2 this gives [3, 4].
				for (int i=startReel+1; i<5; i++) {
					nextReels.add(i);
				}
				smallPlayer = new MediaPlayer();
				bigPlayer = new MediaPlayer();
				try {
					// Debug assets are read through a descriptor with an offset and length; all
					// other assets go through a resolved URI.
					if (AssetResolver.isDebugAssets()) {
						AssetFileDescriptor smallFD = AssetResolver.openAssetDescriptor(context, smallFirePath); 
						smallPlayer.setDataSource(smallFD.getFileDescriptor(), smallFD.getStartOffset(), smallFD.getLength());
						smallFD.close();
						AssetFileDescriptor bigFD =  AssetResolver.openAssetDescriptor(context, bigFirePath); 
						bigPlayer.setDataSource(bigFD.getFileDescriptor(), bigFD.getStartOffset(), bigFD.getLength());
						bigFD.close();
					} else {
						smallPlayer.setDataSource(context, AssetResolver.resolveUri(smallFirePath));
						bigPlayer.setDataSource(context, AssetResolver.resolveUri(bigFirePath));
					}
					// Posted before prepare so the layout can run on the render thread while this
					// thread prepares. It is posted only if both data sources were set.
					Gdx.app.postRunnable(new FireLayoutTask(this, barSymbolIndexes, nextReels));
					smallPlayer.setLooping(true);
					smallPlayer.prepare();
					bigPlayer.setLooping(true);
					bigPlayer.prepare();
					smallPlayer.setOnErrorListener(new SmallFireErrorListener(this));
					bigPlayer.setOnErrorListener(new BigFireErrorListener(this));
					smallPlayer.start();
					bigPlayer.start();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Frees whichever players exist and clears both references, so repeated calls do nothing more.
	 */
	public void release() {
		if (smallPlayer != null) smallPlayer.release();
		smallPlayer = null;
		if (bigPlayer != null) bigPlayer.release();
		bigPlayer = null;
	}
	
	public void placeFires(List<Integer> barSymbolIndexes, List<Integer> nextReels) {
		Rect[] smallRects = new Rect[barSymbolIndexes.size()];
		for (int j=0; j<barSymbolIndexes.size(); j++) {
			// Reel 2 sits at the screen centre plus wildChoosingX, with reels
			// distanceBetweenCenterReels apart. Cell 1 (reel 0) lands two spacings to the left.
			float startX = Gdx.graphics.getWidth() / 2 + config.wildChoosingX + (barSymbolIndexes.get(j) / 3 - 2) * config.distanceBetweenCenterReels;
			float startY = 0;
			// The cell index modulo 3 gives the row: 0 is top, 1 is centre, 2 is bottom.
			if (barSymbolIndexes.get(j) % 3 == 0) {
				startY = config.reelTopY + smallFireHeight * 0.05f;
			} else if (barSymbolIndexes.get(j) % 3 == 1) {
				startY = config.reelCenterY + smallFireHeight * 0.05f;
			} else {
				startY = config.reelBottomY + smallFireHeight * 0.1f;
			}
			// The top argument is startY plus half the height, so here top is the larger y value.
			smallRects[j] = new Rect((int)(startX - smallFireWidth / 2), (int)(startY + smallFireHeight / 2), (int)(startX + smallFireWidth / 2), (int)(startY - smallFireHeight / 2)); 
		}
		Surface smallSurface = fireController.createSurface("smallFire", 0, true, smallRects);
		fireController.setVisible("smallFire", false);
		Rect[] bigRects = new Rect[nextReels.size()];
		for (int j=0; j<nextReels.size(); j++) {
			float startX = Gdx.graphics.getWidth() / 2 + config.wildChoosingX + (nextReels.get(j) - 2) * config.distanceBetweenCenterReels;
			float startY = config.reelCenterY + bigFireHeight * 0.05f;
			bigRects[j] = new Rect((int)(startX - bigFireWidth / 2), (int)(startY + bigFireHeight / 2), (int)(startX + bigFireWidth / 2), (int)(startY - bigFireHeight / 2)); 
		}
		Surface bigSurface = fireController.createSurface("bigFire", 0, true, bigRects);
		fireController.setVisible("bigFire", false);
		// Both players must still be present when this thread runs.
		new Thread(new SurfaceAssigner(this, smallSurface, bigSurface)).start();
	}
	
	/**
	 * The check uses 4 - reel. With startReel 2: reel 2 shows the layers, then reel 1 and reel 0
	 * each remove the first large rect, and reel 0 also calls hideFires.
	 */
	public void onReelStopped(int reel) {
		if (4 - reel == startReel) {
			showFires();
		}
		if (4 - reel > startReel) {
			fireController.removeRect("bigFire", 0);
		}
		if (4 - reel == 4 && fireActive) {
			hideFires();
		}
	}

	private void showFires() {
		fireController.setVisible("smallFire", true);
		fireController.setVisible("bigFire", true);
	}

	/**
	 * Each player is stopped before its layers are removed and it is released.
	 */
	private void hideFires() {
		SlotSounds.getInstance().playBurnOut();
		fireActive = false;
		smallPlayer.stop();
		fireController.removeLayers("smallFire");
		smallPlayer.release();
		smallPlayer = null;
		bigPlayer.stop();
		fireController.removeLayers("bigFire");
		bigPlayer.release();
		bigPlayer = null;
	}
}
