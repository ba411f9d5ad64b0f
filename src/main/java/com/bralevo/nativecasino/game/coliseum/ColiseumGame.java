/*
 * Plays a spin's win lines one after another and then any scatter result. begin stores the spin
 * and posts BeginTask, and stepSequence plays the line at index with stepListener. That listener's
 * dismiss posts StepAdvanceTask, which moves to the next line. After the last line, either the
 * scatter is presented with endListener, whose dismiss posts EndTask, or endSequence runs directly
 * and notifies the callback. The anticipation delegates are driven by FeatureChecker.
 */
package com.bralevo.nativecasino.game.coliseum;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.game.bonus.carousel.SwipeCarousel;
import com.bralevo.nativecasino.game.core.state.GameState;
import com.bralevo.nativecasino.game.core.state.StateCallback;
import com.bralevo.nativecasino.game.gladiator.BonusTrigger;
import com.bralevo.nativecasino.game.gladiator2.SoundManager;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.bralevo.nativecasino.game.model.WinLine;
import com.bralevo.nativecasino.game.reel.animation.SymbolAnimationPlayer;
import com.bralevo.nativecasino.game.slot.hotnumbers.HotNumberBoard;
import com.bralevo.nativecasino.game.widget.animation.ListListener;

public class ColiseumGame extends GameState {

	/**
	 * Position in the spin's win-line list. StepAdvanceTask increments it after each line.
	 */
	int index = 0;

	private StateCallback listener;

	private SpinResult spinResult;

	/**
	 * Cleared by endSequence and update. Once it is false, stepSequence and showResult do nothing,
	 * so tasks posted earlier have no effect.
	 */
	private boolean running;

	/**
	 * When false, win and scatter sounds are skipped. The replay in endSequence uses this.
	 */
	private boolean animate;

	/**
	 * Selects the single-line call (playInstant) over the line-list call (handleInput).
	 */
	private boolean instant;

	public ColiseumGame(HotNumberBoard board, SymbolAnimationPlayer animationPlayer, SwipeCarousel carousel) {
		super(board, animationPlayer, carousel);
	}




	// Feature related

	public void stopReels(int... reelIndexes) {
		((SymbolAnimationPlayer) viewController).showAnticipationReels(reelIndexes);
	}

	/**
	 * stopReel shows anticipation on one reel, spin stops it, showWins pauses it and hideWins
	 * resumes it.
	 */
	public void stopReel(int reelIndex) {
		((SymbolAnimationPlayer) viewController).showAnticipation(reelIndex);
	}

	public void spin() {
		((SymbolAnimationPlayer) viewController).stopAnticipation();
	}

	public void showWins() {
		((SymbolAnimationPlayer) viewController).pauseAnticipation();
	}

	public void hideWins() {
		((SymbolAnimationPlayer) viewController).resumeAnticipation();
	}


	/**
	 * Without a trigger, the callback fires at once. Otherwise endListener's dismiss leads to
	 * endSequence and then to the same callback.
	 */
	public void start(BonusTrigger bonusTrigger, StateCallback callback) {
		this.listener = callback;
		if (!bonusTrigger.isTriggered()) {
			listener.onDone();
		} else {
			((SymbolAnimationPlayer) viewController).playExtraSymbolAnimation(bonusTrigger.getPosition(), endListener);
		}
	}

	@Override
	public void handleInput(SpinResult spinResult, StateCallback listener) {
		instant = false;
		begin(spinResult, listener, true);
	}

	public void playInstant(SpinResult spinResult, StateCallback listener) {
		instant = true;
		begin(spinResult, listener, true);
	}

	/**
	 * Restarts at the first line and defers the first step with postRunnable, so it runs on the
	 * render thread after the current call returns.
	 */
	private void begin(SpinResult spinResult, StateCallback listener, boolean animate) {
		this.listener = listener;
		this.animate = animate;
		index = 0;
		this.spinResult = spinResult;
		running = true;
		Gdx.app.postRunnable(new BeginTask(this));
	}

	final void stepSequence() {
		if (running) {
			// With no win lines, the first step lands here straight away.
			if (index == spinResult.getWinLines().size()) {
				if (spinResult.getScatter().triggered) {
					showResult();
				} else {
					endSequence();
				}
			} else {
				WinLine line = (WinLine) spinResult.getWinLines().get(index);
				if (animate) {
					SoundManager.getInstance().playSymbolWin(line.getSymbol(), line.getCount());
				}
				model.setSelected(line);
				if (instant) {
					((SymbolAnimationPlayer) viewController).playWinLine(line, spinResult.getReelSymbols(), spinResult.isBigWin(), stepListener);
				} else {
					((SymbolAnimationPlayer) viewController).playWinLines(line, spinResult.getReelSymbols(), active, spinResult.isBigWin(), stepListener);
				}
			}
		}
	}

	private void showResult() {
		if (running) {
			this.model.clearSelection();
			if (animate) {
				SoundManager.getInstance().playScatter(spinResult.getScatter().isFeatureActive() && !active);
			}
			viewController.presentResult(spinResult.getScatter(), this.endListener);
		}
	}

	final void endSequence() {
		// The replay keeps the listener null, so the lines keep looping silently while running is
		// true until update ends the loop.
		if (listener != null) {
			running = false;
			model.clearSelection();
			listener.onDone();
		} else if (running) {
			// no callback left: replay the win lines without sounds
			begin(spinResult, null, false);
		}
	}

	/**
	 * Both listeners are created with the game and reused for every line and result.
	 */
	private ListListener stepListener = new StepListener(this);

	private ListListener endListener = new EndListener(this);

	@Override
	public void update() {
		// running and listener are cleared first, so any queued step or end task then does
		// nothing.
		this.running = false;
		this.listener = null;
		this.model.clearSelection();
		viewController.close();
		config.resetAll();
	}

}
