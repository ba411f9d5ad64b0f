/*
 * Display operations the roulette controller calls on its view. RouletteServiceCallback drives the
 * deal result, deal error and history calls from service events, and getBets supplies the board
 * bets that placeBets sends.
 */
package com.bralevo.nativecasino.game.roulette.controller;

import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.game.roulette3.RouletteBets;

import java.util.ArrayList;

public interface RouletteGameView {

	void showDealResult(int result);

	void setCredit(long credit);

	void showHistory(ArrayList resultsHistory);

	void setBetsAllowed(boolean value);

	void showBettingStart();

	void hideBetting();

	void showResultsStart();

	void showSpinning();

	void showWinningAnimation();

	void showNumberHighlight();

	void startWheel();

	RouletteBets getBets();

	void showChipsDropped();

	void showChipsCleared();

	void showNoMoreBets();

	ViewController getAccountView();

	void clearBoard();

	void showTimer();

	void showDealError();

}
