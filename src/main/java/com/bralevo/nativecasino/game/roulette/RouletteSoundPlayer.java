/*
 * Lazily created singleton that loads the roulette sounds from RouletteResources and plays them
 * through the SoundPlayer base helpers. loadSounds must run before any play method, since the
 * sound fields and lists are null until then. The ball sound is in two phases: playRollLoop loops
 * the roll sound, then playBallRoll stops it and hands the bounce sequence to a BallRollTask on a
 * new thread. release disposes the instance and clears it, so the next getInstance builds a new,
 * unloaded player.
 */
package com.bralevo.nativecasino.game.roulette;

import com.badlogic.gdx.audio.Sound;
import com.bralevo.nativecasino.common.game.engine.SoundPlayer;
import com.bralevo.nativecasino.common.format.GdxAppPreferences;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;
import com.bralevo.nativecasino.game.roulette2.BetColor;
import com.bralevo.nativecasino.game.roulette2.RouletteNumbers;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.opengateway.service.log.Regulation2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RouletteSoundPlayer extends SoundPlayer {

	private static RouletteSoundPlayer instance = null;

	/**
	 * Package-private so BallRollTask can pick random entries from the lists.
	 */
	List jumpSounds;
	List woodSounds;
	Random random = new Random();

	private Sound ballRollSound;
	private Sound chipUpSound;
	private Sound chipPlacedSound2;
	private Sound chipDroppedSound;
	private Sound chipsClearedSound;
	private Sound noMoreBetsSound;
	private Sound redSound;
	private Sound blackSound;

	private final int numberSoundCount = 8;
	private final int ballSoundCount = 5;

	private RouletteSoundPlayer() {
		super(RouletteResources.getInstance());
	}

	public static RouletteSoundPlayer getInstance() {
		if (instance == null) {
			instance = new RouletteSoundPlayer();
		}
		return instance;
	}

	@Override
	public void loadSounds() {
		super.loadSounds();

		ballRollSound = RouletteResources.getInstance().getSound("roulette/Sounds/Ball/Roulette-Ball-Roll-celjnyj.wav");

		// Each list is created on the first load; later calls add to the existing list.
		if (jumpSounds == null){
			jumpSounds = new ArrayList();
		}

		jumpSounds.add(RouletteResources.getInstance().getSound("roulette/Sounds/Ball/Roulette-Ball-Romb-Jumping-01.wav"));
		jumpSounds.add(RouletteResources.getInstance().getSound("roulette/Sounds/Ball/Roulette-Ball-Romb-Jumping-03.wav"));
		jumpSounds.add(RouletteResources.getInstance().getSound("roulette/Sounds/Ball/Roulette-Ball-Romb-Jumping-04.wav"));
		jumpSounds.add(RouletteResources.getInstance().getSound("roulette/Sounds/Ball/Roulette-Ball-Romb-Jumping-05.wav"));
		if (woodSounds == null){
			woodSounds = new ArrayList();
		}
		woodSounds.add(RouletteResources.getInstance().getSound("roulette/Sounds/Ball/Roulette-Ball-Wood-01.wav"));
		woodSounds.add(RouletteResources.getInstance().getSound("roulette/Sounds/Ball/Roulette-Ball-Wood-02.wav"));
		woodSounds.add(RouletteResources.getInstance().getSound("roulette/Sounds/Ball/Roulette-Ball-Wood-03.wav"));

		chipUpSound = RouletteResources.getInstance().getSound("roulette/Sounds/Chips/Chip-Up.wav");
		chipPlacedSound2 = RouletteResources.getInstance().getSound("roulette/Sounds/Chips/Chip-Placed.wav");
		chipDroppedSound = RouletteResources.getInstance().getSound("roulette/Sounds/Chips/Chip-Dropped.wav");
		chipsClearedSound = RouletteResources.getInstance().getSound("roulette/Sounds/Chips/Chips-Cleared.wav");
		noMoreBetsSound = RouletteResources.getInstance().getSound("roulette/Sounds/no_more_bets.wav");
		redSound = RouletteResources.getInstance().getSound("roulette/Sounds/red.wav");
		blackSound = RouletteResources.getInstance().getSound("roulette/Sounds/black.wav");
	}

	public void playRollLoop() {
		if (GdxAppPreferences.getSharedInstance().isSoundEnabled()) {
			// Loops only when sound is on; playBallRoll stops it either way.
			ballRollSound.loop();
		}
	}

	public void playBallRoll() {
		ballRollSound.stop();
		(new Thread(createBallTask())).start();
	}

	private Runnable createBallTask() {
		return new BallRollTask(this);
	}

	public void playChipUp() {
		playSound(chipUpSound);
	}

	@Override
	public void playChipPlaced() {
		playSound(chipPlacedSound2);
	}

	public void playChipDropped() {
		playSound(chipDroppedSound);
	}

	public void playChipsCleared() {
		playSound(chipsClearedSound);
	}

	public void playNoMoreBets() {
		playSound(noMoreBetsSound);
	}

	public void playRed(float delay) {
		playSound(redSound, delay);
	}

	public void playBlack(float delay) {
		playSound(blackSound, delay);
	}

	public void playBallDrop() {
		playWinMelody(0.5f);
		playYouWin(1.7f);
	}
	public void playNumber(int number) {
		// The clip is looked up by the number each time, e.g. 17 gives
		// "roulette/Sounds/Numbers/17.wav".
		playSound(RouletteResources.getInstance().getSound(String.format("roulette/Sounds/Numbers/%d.wav", number)));
	}
	public void playResult(int result) {
		playNumber(result);
		// The colour is not announced under the Italian regulation
		if (ConfigManager.getRegulation() != Regulation2.Italian) {
			// Only BLACK and RED are announced, one delay unit after the number; any other colour
			// gets only the number.
			BetColor clearColor = RouletteNumbers.getColor(result);
			if (clearColor == BetColor.BLACK) {
				playBlack(1f);
			} else if (clearColor == BetColor.RED) {
				playRed(1f);
			}
		}
	}

	public static void release() {
		if(instance != null) {
			instance.dispose();
			instance = null;
		}
	}

}
