/*
 * Shows a spin result's win lines one at a time. startSpin stores the result and callback, resets
 * stepIndex and posts a StepRunnable. Each runStep presents line stepIndex with ReelListener,
 * whose dismissal increments stepIndex and runs the next step. After the last line it shows the
 * scatter through StopListener if one was triggered, or else finishes. finishSequence hands off to
 * the callback; with no callback it replays the same lines silently until update clears running.
 */
package com.bralevo.nativecasino.game.spin3;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.game.clovergold.model.ReelSymbol;
import com.bralevo.nativecasino.game.clovergold.CloverGoldSounds;
import com.bralevo.nativecasino.game.widget.animation.BoardController;
import com.bralevo.nativecasino.game.model.FeatureInfo;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.bralevo.nativecasino.game.model.WinLine;
import com.bralevo.nativecasino.game.core.state.GameState;
import com.bralevo.nativecasino.game.core.state.StateCallback;
import com.bralevo.nativecasino.game.widget.animation.ListListener;
import com.bralevo.nativecasino.game.bonus.carousel.SwipeCarousel;
import com.bralevo.nativecasino.game.slot.hotnumbers.HotNumberBoard;

public class SpinSequencer extends GameState {

	private SpinResult spinResult;
	private boolean running;
	private StateCallback stateCallback;
	/**
	 * Package-private because AdvanceRunnable increments it before each following step.
	 */
	int stepIndex = 0;
	
	private ListListener listListener = new ReelListener(this);
	
	/**
	 * False on the silent replays started by finishSequence.
	 */
	private boolean playSounds;

	ListListener stopListener = new StopListener(this);
	public SpinSequencer(HotNumberBoard win, BoardController effect, SwipeCarousel reel) {
		super(win, effect, reel);
	}
	
	@Override
	public void handleInput(SpinResult spinResult, StateCallback callback) {
		startSpin(spinResult, callback, true);
	}

	public void startSpin(final SpinResult spinResult, StateCallback callback, boolean playSounds) {
		stateCallback = callback;
		this.playSounds = playSounds;
		stepIndex = 0;
		this.spinResult = spinResult;
		running = true;
		Gdx.app.postRunnable(new StepRunnable(this));
	}
	
	public void showFeatureWin(final FeatureInfo feature, StateCallback callback) {
		stateCallback = callback;
		// running is not set here; the callback is reached through StopListener and
		// finishSequence, which calls a stored callback whether or not running is set.
		Gdx.app.postRunnable(new ResultRunnable(this, feature));
	}
	
	final void runStep() {
		if(running){
			// Example: with two win lines, steps 0 and 1 present lines and step 2 goes to the
			// scatter or the finish; with no win lines, step 0 goes there directly.
			if(stepIndex==spinResult.getWinLines().size()) {
				if(spinResult.getScatter().triggered) {
					showScatter();
				} else {
					finishSequence();
				}
			} else {
				WinLine rep = (WinLine) spinResult.getWinLines().get(stepIndex);
				if(playSounds) {
					CloverGoldSounds.getInstance().playSymbolWin(rep.getSymbol());
				}
				model.setSelected(rep);
				viewController.presentSpin(rep, spinResult.getReelSymbols(), false, listListener);
			}
		}
	}
	
	private void showScatter() {
		if (running) {
			model.clearSelection();
			if(playSounds) {
				CloverGoldSounds.getInstance().playSymbolWin(ReelSymbol.SYMBOL_7_SCATTER);
			}
			viewController.presentResult(spinResult.getScatter(), stopListener);
		}
	}
	
	final void finishSequence() {
		if (stateCallback!=null) {
			running = false;
			model.clearSelection();
			stateCallback.onDone();
		} else if(running) {
			startSpin(spinResult, null, false);
		}
	}
	
	@Override
	public void update() {
		// Steps that are already posted check running, so they do nothing after this.
		running = false;
		stateCallback = null;
		model.clearSelection();
		viewController.close();
		config.resetAll();
	}
}
