/*
 * Runs the pick bonus on a BonusStage and keeps a running total of coin wins. begin or
 * beginWithPayouts starts it, and the stage calls back onStart or onMode to open a round worth the
 * current payout times the bet. Each onPause reports the pick to the service, adds its win, and
 * opens the next round or shows the intro after the last payout. onEnd clears spinning and tells
 * the screen the bonus is complete. attach has to run before any of these.
 */
package com.bralevo.nativecasino.game.spin3;

import com.bralevo.nativecasino.game.slots.clovergold.bonus.BonusCallback;
import com.bralevo.nativecasino.game.slots.clovergold.bonus.BonusStage;
import com.bralevo.nativecasino.game.slots.clovergold.bonus.ControlMode;
import com.bralevo.nativecasino.game.clovergold.SpinListener;
import com.bralevo.nativecasino.opengateway.service.events.SlotGameController;

import java.util.ArrayList;

public class SpinTracker implements BonusCallback {

	private BonusStage spinCallback;
	private int spinIndex;
	private long totalWin;
	private boolean spinning;
	private ArrayList payoutList;
	private long betAmount;
	private SlotGameController service;
	private SpinListener gameScreen;

	public SpinTracker() {
	}
	
	public void attach(SpinListener screen, BonusStage dialog, SlotGameController service) {
		gameScreen = screen;
		spinCallback = dialog;
		this.service = service;
	}

	public void begin(long betAmount) {
		spinning = true;
		spinIndex = 0;
		totalWin = 0;
		this.betAmount = betAmount;
		spinCallback.start(this);
	}

	public void setPayouts(long betAmount, int initialSpinCount, ArrayList payoutList) {
		// An empty list keeps the payouts already stored.
		if (payoutList.size()>0) {
			this.payoutList = payoutList;
		}
	}
	
	public void beginWithPayouts(long betAmount, ArrayList payoutList, ArrayList previousSelection) {
		spinning = true;
		totalWin = 0;
		this.payoutList = payoutList;
		this.betAmount = betAmount;
		// A lone -1 means no earlier picks; otherwise each entry is a pick already made, and its
		// win is replayed without animation.
		if (previousSelection.size() == 1 && (Integer)previousSelection.get(0) == -1) {
			spinIndex = 0;
		} else {
			spinIndex = previousSelection.size();
		}
		for (int i=0; i < spinIndex; i++) {
			// Example: a payout of 2.5 with a bet of 40 gives a win of 100.
			long win = (long)((Double)payoutList.get(i)*betAmount);
			totalWin += win;
			spinCallback.addCoin(win,false);
		}
		spinCallback.start(this);
		spinCallback.showWin(totalWin);
	}
	
	/**
	 * Starts the next round with the coin value of the current pick
	 */
	private void startNextRound() {
		spinCallback.startRound((long)(((Double)payoutList.get(spinIndex))*betAmount));
	}

	@Override
	public void onMode(ControlMode mode) {
		spinCallback.setMode(mode);
		startNextRound();
	}

	@Override
	public void onStart() {
		startNextRound();
	}
	
	@Override
	public void onPause() {
		service.pickBonusItem(spinIndex);
		//calculate win
		long currentWin = (long)(((Double)payoutList.get(spinIndex))*betAmount);
		totalWin+=currentWin;
		spinCallback.addCoin(currentWin, true);
		spinCallback.showWin(totalWin);
		spinIndex++;
		// After the last payout, the intro is shown instead of a new round.
		if (spinIndex == payoutList.size()) {
			spinCallback.showIntro();
		} else {
			startNextRound();
		}
		
	}

	@Override
	public void onResume() {
		spinCallback.showResult(totalWin);
	}

	@Override
	public void onEnd() {
		spinning = false;
		spinCallback.finishRound();
		gameScreen.onSpinComplete();
	}
	
	public boolean isSpinning() {
		return spinning;
	}
	
	public long getTotalWin() {
		return totalWin;
	}
}
