/*
 * Modal stage that hosts the bonus. start stores the callback, plays the intro and prepares the
 * board, and BonusStartView reveals the board later through enableInput. Direction picks,
 * completion and cancellation all go to the stored BonusCallback, so start must run before any of
 * them.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.bralevo.nativecasino.common.game.engine.ModalStage;

import java.util.ArrayList;

public class BonusScreen extends ModalStage {

	private BonusResultView wheel;
	private BonusStartView startView;
	private BonusGame game;

	private BonusCallback callback;

	public BonusScreen() {
		game = new BonusGame(this);

		addActor(game);
		game.setVisible(false);

		wheel = new BonusResultView(this);
		addActor(wheel);

		startView = new BonusStartView(this);
		addActor(startView);
	}

	public void resizeScene(int width, int height) {
		startView.onResize(width, height);
		game.resize(width, height);
	}

	public void start(BonusCallback callback, ArrayList results, ArrayList steps, long prize, int stage) {
		this.callback = callback;
		wheel.setVisible(false);
		startView.showPrize(prize);
		game.startRound(results, steps, stage);
		setEnabled(true);
	}

	public void handleTouch(int stage, int item, boolean highlight) {
		game.handleTouch(stage, item, highlight);
	}

	public void showWheel(ArrayList results, boolean b) {
		wheel.showResult(results, b);
	}

	public void enableInput() {
		game.setVisible(true);
	}

	public void chooseDirection(int i) {
		callback.onDirectionPicked(i);
	}

	/**
	 * The stage is disabled before onCancel runs, so input is already off when the callback fires.
	 */
	public void complete() {
		setEnabled(false); 
		callback.onCancel();		
	}

	/**
	 * Hides the board first, then reports completion.
	 */
	public void endBonus() {
		game.setVisible(false);
		callback.onComplete();
	}

}
