/*
 * Controller for a roulette table. It extends GameController and also takes bet and table-action
 * calls. The betting service comes from the gateway binder in onServiceConnected, and onGameLoaded
 * needs it, because it registers the RouletteServiceCallback that writes deal results back into
 * result and bets. The state field decides how initGame shows the balance. placeBets moves to
 * PLAYING, sends every nonzero board bet to the service, debits the total and deals. resetBets
 * returns to BETTING and refreshes the display.
 */
package com.bralevo.nativecasino.game.roulette.controller;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.bralevo.nativecasino.common.chipselection.BetCallback;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.GameView;
import com.bralevo.nativecasino.common.game.Marker;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.game.roulette3.PaytableLimits;
import com.bralevo.nativecasino.game.roulette3.RouletteBet;
import com.bralevo.nativecasino.game.roulette3.RouletteBets;
import com.bralevo.nativecasino.game.roulette.ui.TableActions;
import com.bralevo.nativecasino.lobby.games.GameRepository;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.roulette.RouletteBettingInfo;
import com.bralevo.nativecasino.opengateway.service.roulette.RouletteListener;

public class RouletteGame extends GameController implements BetCallback, TableActions {

	private PaytableLimits limits;
	/**
	 * Null until onGameLoaded, so initGame and isReadyToPlay check it.
	 */
	RouletteGameView view6;
	private RouletteState state;
	RouletteBets bets;
	/**
	 * -1 means no result; onDealError sets it back to this.
	 */
	int result = -1;

	private com.bralevo.nativecasino.opengateway.service.roulette.RouletteGame bettingService;
	private RouletteListener serviceListener = new RouletteServiceCallback(this);

	public RouletteGame(Context context, GameView view, ViewController accountView, NativeGame nGame, boolean funState, GameBettingInfo params, boolean funSupported, GameRepository repository) {
		super(context, view, nGame, funState, params, accountView, funSupported, repository);
		// The params must be a RouletteBettingInfo, or this cast throws.
		RouletteBettingInfo theParams = (RouletteBettingInfo) params;
		limits = new PaytableLimits(theParams.getRoLimits());
		state = RouletteState.BETTING;
	}

	@Override
	public void onGameLoaded(Marker view, NativeGame game) {
		view6 = (RouletteGameView) view;
		bettingService.addListener(serviceListener);
		regulation.onGameSelected(game);
		super.onGameLoaded(view, game);
		this.view.updateWin(0);
		this.view.updateBetPerHand(0);
		ready = false;
	}

	@Override
	public void goToWheel() {
		view6.showBettingStart();
	}

	@Override
	public void backToTable() {
		view6.showNoMoreBets();
		view6.hideBetting();
	}

	@Override
	public void undo() {
		view6.showSpinning();

	}

	@Override
	public void rebet() {
		view6.showWinningAnimation();

	}

	@Override
	public void clearBets() {
		view6.showResultsStart();

	}

	@Override
	public void rebetX2() {
		view6.showNumberHighlight();
	}

	@Override
	public void autoStart() {
		view6.startWheel();
	}

	@Override
	public void switchTable() {
		view6.showChipsDropped();
	}

	@Override
	public void toggleFavBet() {
		view6.showChipsCleared();
	}

	@Override
	public long getBalance() {
		return regulation.getBalance();
	}

	@Override
	public long amountAt(int index) {
		return 0;
	}

	@Override
	public void release() {
		super.release();
		bettingService.removeListener(serviceListener);
	}

	@Override
	public void onTotalChanged(long total, int index) {
		super.setBetAmount(total);
		initGame();
		view6.setBetsAllowed(total != 0);
	}

	@Override
	public void setLimit(int value) {
		
	}

	@Override
	public void onBetAdded(long amount, int areaId) {

	}

	@Override
	public void reset() {
		view6.getAccountView().dismissDialog();
	}

	@Override
	public void setEnabled(boolean enabled) {
		ViewController accountView = view6.getAccountView();
		accountView.showBelowMinimumStake(enabled);
	}

	@Override
	public void post(Runnable runnable) {

	}

	@Override
	public void initGame() {
		switch(state) {
			case BETTING: {
				// The pending bet is shown as already taken, e.g. balance 1000 with betAmount 200
				// shows 800; in PLAYING no case matches and nothing updates.
				view.updateBalance(regulation.getBalance() - betAmount);
				if (view6 != null) {
					view6.setCredit(regulation.getBalance() - betAmount);
				}
				break;
			}
			case SHOWING_RESULT: {
				view.updateBalance(regulation.getBalance());
				if (view6 != null) {
					view6.setCredit(regulation.getBalance());
				}
				break;
			}
		}
	}

	public void setState(RouletteState state) {
		this.state = state;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		super.onServiceConnected(name, binder);
		bettingService = ((GatewayBinder) binder).getRouletteService();
	}

	@Override
	public boolean isReadyToPlay() {
		// Always ready in fun mode or before the view is loaded; otherwise ready only while
		// BETTING.
		return (funMode) ? true : (view6 != null ? (state == RouletteState.BETTING) : true);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		bettingService.removeListener(serviceListener);
	}

	public int getResult() {
		return result;
	}

	public PaytableLimits getLimits() {
		return limits;
	}

	public long getTotalBet() {
		long total = 0;
		// Sums getWinnings over the bets kept by the last onDealResult, so it needs a deal result
		// first.
		for(RouletteBet bet : bets) {
			total += bet.getWinnings();
		}
		return total;
	}

	public RouletteBets getBets() {
		return bets;
	}

	public boolean hasBets() {
		return getTotalBet() > 0;
	}

	public void placeBets() {
		// Setting PLAYING first makes isReadyToPlay false and stops initGame from updating while
		// the deal runs.
		setState(RouletteState.PLAYING);
		long totalBet = 0;
		for(RouletteBet bet : view6.getBets()) {
			if(bet.getBetAmount() != 0) {
				// Converts the board field's bet id into the service's index before adding the
				// coin.
				int index = bettingService.mapIndex(bet.getField().getBetId());
				bettingService.addCoin(bet.getBetAmount(), index);
				totalBet += bet.getBetAmount();
			}
		}
		// Debits the whole stake locally at once, e.g. bets of 10 and 25 apply -35, before the
		// service deals.
		regulation.applyBalanceChange(-totalBet);
		bettingService.deal();
	}

	public void updateBetBalance() {
		view.updateWin(getTotalBet());
	}

	public void resetBets() {
		setBetAmount(0);
		setState(RouletteState.BETTING);
		initGame();
		// After the balance refresh, shows the below-minimum notice if the balance can't cover the
		// minimum bet.
		regulation.onResume();
		view6.setBetsAllowed(false);
		view.updateBetPerHand(0);
		if (!regulation.canBet(getMinBetLimit())) {
			view6.getAccountView().showBelowMinimumStake(true);
		}
	}

	public void refundBets() {
		// Credits back the same sum that getTotalBet reports.
		regulation.applyBalanceChange(getTotalBet());
	}

}
