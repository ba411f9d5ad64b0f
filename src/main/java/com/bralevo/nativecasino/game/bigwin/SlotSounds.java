/*
 * Plays the game's sounds and background music through the shared SoundPlayer base, as one lazily
 * created instance. loadSounds must run before any play or reel method, since the fields those
 * methods use are only set there. The reel spin sound loops under a stored instance id, so it can
 * be paused and resumed rather than restarted. release disposes the instance and clears it, so the
 * next getInstance builds a fresh player whose sounds must be loaded again.
 */
package com.bralevo.nativecasino.game.bigwin;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.bralevo.nativecasino.common.game.engine.SoundPlayer;
import com.bralevo.nativecasino.common.format.GdxAppPreferences;

public class SlotSounds extends SoundPlayer {

	/**
	 * Created on the first getInstance call and cleared by release.
	 */
	private static SlotSounds instance;
	
	private Sound bigWinSound;
	private Sound burnInSound;
	private Sound burnOutSound;
	private Sound choosingWildSound;
	private Sound controlButtonSound;
	private Sound generalWinSound;
	private Sound insertCoinSound;
	private Sound lineOneSound;
	private Sound lookUpSound;
	private Sound pullHandleClickSound;
	private Sound pullHandleSound;
	private Sound reelSpinSound;
	private Sound reelStopSound;
	private Sound scattersSound;

	private Music backgroundMusic;
	/**
	 * Zero means no loop has been started yet.
	 */
	private long reelSpinId = 0;

	private SlotSounds() {
		super(GameAssets.getInstance());
	}
	
	public static SlotSounds getInstance() {
		if (instance == null) {
			instance = new SlotSounds();
		}
		return instance;
	}

	@Override
	public void loadSounds() {
		// Base sounds load first, then this game's files from GameAssets.
		super.loadSounds();
		backgroundMusic = GameAssets.getInstance().getMusic("bc3d/Sounds/back_music.mp3");
		bigWinSound = GameAssets.getInstance().getSound("bc3d/Sounds/big_win.wav");
		burnInSound = GameAssets.getInstance().getSound("bc3d/Sounds/burn_in.wav");
		burnOutSound = GameAssets.getInstance().getSound("bc3d/Sounds/burn_out.wav");
		choosingWildSound = GameAssets.getInstance().getSound("bc3d/Sounds/choosing_wild.mp3");
		controlButtonSound = GameAssets.getInstance().getSound("bc3d/Sounds/control_button.mp3");
		generalWinSound = GameAssets.getInstance().getSound("bc3d/Sounds/general_win.wav");
		insertCoinSound = GameAssets.getInstance().getSound("bc3d/Sounds/insert_coin.wav");
		lineOneSound = GameAssets.getInstance().getSound("bc3d/Sounds/line_one.wav");
		lookUpSound = GameAssets.getInstance().getSound("bc3d/Sounds/look_up.wav");
		pullHandleSound = GameAssets.getInstance().getSound("bc3d/Sounds/pull_handle.wav");
		pullHandleClickSound = GameAssets.getInstance().getSound("bc3d/Sounds/pull_handle_click.mp3");
		reelSpinSound = GameAssets.getInstance().getSound("bc3d/Sounds/reel_spin.wav");
		reelStopSound = GameAssets.getInstance().getSound("bc3d/Sounds/reel_stop.mp3");
		scattersSound = GameAssets.getInstance().getSound("bc3d/Sounds/scatters.wav");
	}
	
	@Override
	public void playBackgroundMusic() {
		// Looping is set before the asynchronous start so the music repeats.
		backgroundMusic.setLooping(true);
		playMusicAsync(backgroundMusic);
	}
	
	@Override
	public void stopBackgroundMusic() {
		// Checked because the music is only set by loadSounds.
		if (backgroundMusic != null) {
			backgroundMusic.stop();
		}
	}

	public void playBigWin() {
		playSound(bigWinSound);
	}
	
	public void playBurnOut() {
		playSound(burnOutSound);
	}
	
	public void playChoosingWild() {
		playSound(choosingWildSound);
	}
	
	public void playControlButton() {
		playSound(controlButtonSound);
	}
	
	public void playGeneralWin() {
		playSound(generalWinSound);
	}
	
	public void playInsertCoin() {
		playSound(insertCoinSound);
	}
	
	public void playLineOne() {
		playSound(lineOneSound);
	}
	
	public void playLookUp() {
		playSound(lookUpSound);
	}
	
	public void playPullHandleClick() {
		playSound(pullHandleClickSound);
	}
	
	public void playPullHandle() {
		playSound(pullHandleSound);
	}
	
	public void startReelSpin() {
		// The sound setting is checked only when starting; pausing does not check it.
		if (GdxAppPreferences.getSharedInstance().isSoundEnabled()) {
			// The first call starts the loop and keeps the id that loop returns; later calls
			// resume that same instance.
			if (reelSpinId == 0) {
				reelSpinId = reelSpinSound.loop();
			} else {
				reelSpinSound.resume(reelSpinId);
			}
		}
	}
	
	public void pauseReelSpin() {
		reelSpinSound.pause(reelSpinId);
	}
	
	public void playReelStop() {
		playSound(reelStopSound);
	}
	
	public static void release() {
		if (instance != null) {
			// Disposes through the base class before the reference is dropped.
			instance.dispose();
			instance = null;
		}
	}
	
}
