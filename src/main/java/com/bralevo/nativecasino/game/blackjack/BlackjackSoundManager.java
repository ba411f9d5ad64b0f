/*
 * Blackjack-specific sound playback built on SoundPlayer and reached through a lazily created
 * shared instance. It loads the fixed table cues from the blackjack asset loader. It fetches
 * spoken number clips by path on each call. It schedules the win melody and win announcement with
 * an offset that grows when the hand busted. releaseInstance disposes the shared instance so that
 * the next getInstance call builds a new one.
 */
package com.bralevo.nativecasino.game.blackjack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.bralevo.nativecasino.common.game.engine.SoundPlayer;

public class BlackjackSoundManager extends SoundPlayer {

	private static BlackjackSoundManager instance = null;

	Sound bust;
	Sound blackjack;
	Sound dealerWon;
	Sound numberSound;
	Sound insurance;
	Sound actionConfirmed;

	
	public static BlackjackSoundManager getInstance() {
		if( instance == null ) {
			instance = new BlackjackSoundManager();
		}
		return instance;
	}

	public BlackjackSoundManager() {
		super(BlackjackAssetLoader.getInstance());
	}

	@Override
	protected void loadSounds() {
		super.loadSounds();
		// An exception from any one of these loads is logged under the AudioManager tag and skips
		// every load after it, so those fields stay null.
		try {
			bust = BlackjackAssetLoader.getInstance().getSound("bj_ace/Sounds/bust.mp3");
			blackjack = BlackjackAssetLoader.getInstance().getSound("bj_ace/Sounds/blackjack.mp3");
			dealerWon = BlackjackAssetLoader.getInstance().getSound("bj_ace/Sounds/dealers_hand_won.mp3");
			insurance = BlackjackAssetLoader.getInstance().getSound("bj_ace/Sounds/insurance.mp3");
			actionConfirmed = BlackjackAssetLoader.getInstance().getSound("bj_ace/Sounds/action_confirmed.mp3");
		} catch(Exception e) {
			Gdx.app.log("AudioManager", e.toString());
		}
	}

	public void playBust() { playSound(bust); }
	public void playBlackjack() { playSound(blackjack); }
	public void playDealerWon() { playSound(dealerWon); }
	public void playInsurance() { playSound(insurance, 1.7f); }
	public void playActionConfirmed() { playSound(actionConfirmed); }

	/**
	 * Number clips are looked up by path on each call, e.g. 17 maps to
	 * bj_ace/Sounds/Numbers/17.wav.
	 */
	public void playNumber(int number) {
		playSound(1f, BlackjackAssetLoader.getInstance().getSound(String.format("bj_ace/Sounds/Numbers/%d.wav", number)));
	}

	public void playNumberWithDuration(int number, long duration) {
		playSoundDelayed(BlackjackAssetLoader.getInstance().getSound(String.format("bj_ace/Sounds/Numbers/%d.wav", number)), duration, 1f);
	}

	public void playTotal(int total) {
		if (numberSound != null) numberSound.dispose();
		// Only totals from 1 to 21 are spoken; any other value plays nothing.
		if((total > 0) && (total <= 21))
			playNumber(total);
	}

	public void playTotalWithDelay(int total) {
		if (numberSound != null) numberSound.dispose();
		// Here the spoken range stops at 20, and playback is delayed by a duration of 1.
		if((total > 0) && (total <= 20))
			playNumberWithDuration(total, 1l);
	}

	public void playOutcome(boolean busted) {
		// A bust pushes both cues one unit later: busted gives 1.5 and 2.7, otherwise 0.5 and 1.7.
		long duration = (busted ? 1l : 0);
		playWinMelody2(duration + 0.5f);
		playYouWin(duration + 1.7f);
	}

	@Override
	public void dispose() {
		super.dispose();
		if (bust != null) bust.dispose();
		if (blackjack != null) blackjack.dispose();
		if (dealerWon != null) dealerWon.dispose();
	}

	public static void releaseInstance() {
		if( instance != null ) {
			instance.dispose();
			instance = null;
		}
	}

}
