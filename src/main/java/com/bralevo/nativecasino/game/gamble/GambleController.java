/*
 * Runs a multi-hand poker round and the double-up gamble after it, keeping three things in step:
 * the regulated balance, the displayed balance and win, and the table panel. Player actions call
 * bettingService. Its answers arrive in GambleServiceListener and come back here as setHand,
 * setDrawnCards and restoreState. Card-flip events from the panel then decide, by gambleState's
 * current state, when the deal is shown and when payouts are revealed. onServiceConnected must run
 * before any method that uses bettingService, and onGameLoaded must run before any method that
 * uses table or tablePanel.
 */
package com.bralevo.nativecasino.game.gamble;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.GameView;
import com.bralevo.nativecasino.common.game.Marker;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.game.cheats.GameScreen;
import com.bralevo.nativecasino.game.cheats.GameSounds;
import com.bralevo.nativecasino.game.cheats.GameTablePanel;
import com.bralevo.nativecasino.game.doubleup.view.GambleCallback;
import com.bralevo.nativecasino.lobby.games.GameRepository;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;
import com.bralevo.nativecasino.opengateway.service.messages.poker.PlayerService;
import com.bralevo.nativecasino.opengateway.service.messages.poker.PlayerListener;

import java.util.List;

/*
 * Drives the poker round (bet, deal, draw) and the double-up gamble that may follow it.
 */
public class GambleController extends GameController implements BetChangeListener, GambleCallback {
	
	/**
	 * Filled by GambleServiceListener from a client state notification; restoreState reads it, so
	 * it must be set before that runs.
	 */
	RoundResultData clientState;

	DoubleUpController gambleState;

	GameScreen table;
	GameTablePanel tablePanel;

	/**
	 * Counts gamble wins in a row; it is passed to playWinSound and set back to 0 by scheduleEnd.
	 */
	private int doubleCount = 0;
	
	private PlayerListener serviceListener = new GambleServiceListener(this);
	
	PlayerService bettingService;
	
	public DoubleUpController getGambleState() {
		return gambleState;
	}	
		
	public GambleController(Context context, GameView gameView, ViewController viewController, NativeGame game, boolean funMode, GameBettingInfo info, boolean isAnnex, GameRepository gameRepository) {
		super(context, gameView, game, funMode, info, viewController, isAnnex, gameRepository);
		
		gambleState = new DoubleUpController(this);
	}
		
	@Override
	public void onGameLoaded(Marker marker, NativeGame game) {
		super.onGameLoaded(marker, game);
		
		this.table = (GameScreen) marker;
		this.tablePanel = table.getTableView();
		view.updateWin(0L);		
		table.removeInputProcessor();		
		regulation.onGameSelected(game);
	}

	@Override
	public void onGameLoggedIn() {
		super.onGameLoggedIn();
		
		// When ready is false, the hand setup is requested again with the stored hand count, and
		// the answer arrives in onSelectHandResponse.
		if (!ready) {
			bettingService.selectHand(gambleState.getHandCount());			
		}
	}
	
	public void startGamble(int hands) {	
		gambleState.setState(RoundState.BETTING);
		gambleState.setHandCount(hands);
		 		
		table.removeInputProcessor();
		bettingService.selectHand(hands);
	}

	public void placeBet() {		
		// The checks run in order: first a balance below the minimum bet, then a balance below the
		// total bet. Example: with a balance of 100 and a total bet of 20, the display shows 80
		// and the regulated balance is debited 20 before the deal request.
		if (regulation.getBalance() < gambleState.getBetModel().getMinimumBet()) {
			callback.showBelowMinimumStake(true);
		} else if (regulation.getBalance() - gambleState.getBetModel().getTotalBet() < 0L) {
			callback.showInsufficientFunds();
		} else {
			// getBetAmount is the total bet set by onBetChanged, so this display matches the debit
			// applied below.
			view.updateBalance(regulation.getBalance() - getBetAmount());
			gambleState.startDealing();			
			tablePanel.resetTable();
			
			view.updateWin(0L);									
			regulation.applyBalanceChange(-gambleState.getBetModel().getTotalBet());			
			bettingService.dealJob(gambleState.getBetModel().getTotalBet(), gambleState.getBetModel().getCoins());
		}
	}

	public void setHand(List cards) {
		gambleState.evaluateCards(cards);
		tablePanel.dealCards(cards);
	}
	
	/*
	 * send held cards to draw the rest
	 */
	public void finishDeal() {		
		gambleState.finishDealing();		
		tablePanel.resetMessage();
		bettingService.finishDeal(gambleState.getHeldCards());
	}
	
	public void setDrawnCards(List dealtCards) {
		gambleState.setDealtCards(dealtCards);
		tablePanel.showPayouts(gambleState.getPayouts());
	}	

	/*
	 * take win and start gamble
	 */
	public void takeWin() {
		// When canAffordMaxBet is true, the gamble is closed and message 10018 is shown with no
		// balance change. Otherwise the total win is removed from both the displayed and the
		// regulated balance, and the gamble starts.
		if (gambleState.canAffordMaxBet()) {
			gambleState.finishGamble();			
			callback.showErrorMessage(10018, new String[0]);			
		} else {
			view.updateBalance(regulation.getBalance() - gambleState.getPayouts().getTotalWin());
			gambleState.startGamble();
			tablePanel.showBettingPhase();
			
			regulation.applyBalanceChange(-gambleState.getPayouts().getTotalWin());	
		}
	}
	
	public void enableGamble() {		
		gambleState.startChoice(true);
		bettingService.doubleUp(true);
	}
	
	public void disableGamble() {
		gambleState.startChoice(false);
		bettingService.doubleUp(false);
	}	

	public void resetGame() {
		// The win is collected first; startNextRound then credits the gamble amount and resets the
		// view.
		bettingService.collectWin();
		startNextRound();		
	}

	@Override
	public void onBet(int index) {
		gambleState.holdCard(index);
		tablePanel.showHold(index, gambleState.evaluateHeld());
	}

	@Override
	public void onHoldToggle(int index)
	{
		gambleState.releaseCard(index);			
		tablePanel.showRelease(index, gambleState.evaluateHeld());
	}

	@Override
	public void onCardSelected(int index)
	{
		GameSounds.getInstance().playCardFlip();
		
		CoreUtils.logMessage(TAG, "onCardFlipped " + index);				
		
		// Gamble flips are tested first. Opening the last card ends the gamble through
		// handlePlayerWin, while opening the player's own card reveals the gamble cards.
		if (gambleState.isGambling() && gambleState.isLastCard(index)) {
			CoreUtils.logMessage(TAG, "last non-selected card in gamble mode was opened");
			handlePlayerWin();
		} else if (gambleState.isGambling() && index == gambleState.getSelectedIndex()) {
			CoreUtils.logMessage(TAG, "player card in gamble mode was opened");
			gambleState.setStep(GambleStep.OpeningCards);
			tablePanel.showCards(gambleState.getGambleCards(), gambleState.getSelectedIndex());
		} else if (index == 4 && gambleState.getState() == RoundState.DEALING) {
			CoreUtils.logMessage(TAG, "last card after deal was opened");
			gambleState.setState(RoundState.DEALT);
			tablePanel.onStart();
			tablePanel.showCards(gambleState.getResult().getCards(), gambleState.evaluateHeld());			
		} else if (gambleState.isLastUnheld(index) && gambleState.getState() == RoundState.FINISH_DEALING) {
			CoreUtils.logMessage(TAG, "last non-hold card after finish deal was opened");
			onDelayElapsed(0);
		}		
	}
	
	@Override
	public void onDelayElapsed(int index)
	{
		if (index == 0)
			tablePanel.highlightPayouts(gambleState.getPayouts());
		
		// The shown win is cumulative, because getWinUpTo(index+1) covers hands 0 through index.
		// With 3 hands, index 2 shows the total and then showResult runs.
		view.updateWin(gambleState.getPayouts().getWinUpTo(index+1));
		
		initGame();
		tablePanel.showHandWin(gambleState.getPayouts().summarizeType(index));
		
		// the last hand has been shown
		if (index + 1 == gambleState.getHandCount())
			showResult();
	}

	@Override
	public void onGambleChoice(int index) {
		gambleState.selectCard(index);
		bettingService.selectDoubleUpCard(index);		
	}
	
	public void showResult() {		
		tablePanel.endRound();
		
		HandResults result = gambleState.getPayouts();
		
		// The win is credited before any popup, so the balance is already final while the popup is
		// shown.
		regulation.applyBalanceChange(result.getTotalWin());
		view.updateBalance(regulation.getBalance());		
				
		// The thresholds come from getBetAmount. With a bet of 10, a win of 100 or more uses the
		// table display, 11 to 99 uses the message, and 10 or less sets SHOWING_RESULT at once.
		// The first two set that state from their callbacks.
		if (result.getTotalWin() >= 10L*getBetAmount()) {
			table.showTableLater(result.getTotalWin(), new ShowResultListener(this));
		} else if (result.getTotalWin() > getBetAmount()) {
			table.showMessageLater(result.getTotalWin(), new ShowResultCallback(this));
		} else {
			gambleState.setState(RoundState.SHOWING_RESULT);
		}
		
		regulation.onResume();
	}

	private void handlePlayerWin() {
		// A player win shows the net win, and handleGambleEnd runs only when that popup is done
		// (LossCallback); any other outcome goes straight to handleGambleEnd.
		if (gambleState.getGambleOutcome() == GambleOutcome.PlayerWin) {
			table.showMessageLater(gambleState.getNetWin(), new LossCallback(this));
			
			doubleCount++;
			GameSounds.getInstance().playWinSound(doubleCount);
		}
		else
			handleGambleEnd();		
	}
	
	final void handleGambleEnd() {
		// There are three outcomes. If canAffordGamble is true, the gamble ends with message
		// 10018. A dealer win ends it without a message. Anything else settles the gamble and
		// returns the step to ChoosingMode without ending.
		if (gambleState.canAffordGamble()) {
			scheduleEnd();
			callback.showErrorMessage(10018, new String[0]);
			
		} else if (gambleState.getGambleOutcome() == GambleOutcome.DealerWin) {
			scheduleEnd();
		} else {
			gambleState.settleGamble();
			gambleState.setStep(GambleStep.ChoosingMode);
		}
	}

	public void scheduleEnd() {
		doubleCount = 0;
		gambleState.settleGamble();
		// The libGDX Timer delay is in seconds, so RestartTask calls startNextRound 1.5 seconds
		// after settling.
		Timer.schedule(new RestartTask(this), 1.5F);
	}

	public void startNextRound() {
		gambleState.finishGamble();
		tablePanel.showDrawPhase();
		
		// The gamble amount is credited to the regulated balance and also shown as the win.
		regulation.applyBalanceChange(gambleState.getGambleAmount());
		
		view.updateWin(gambleState.getGambleAmount());
		initGame();
		
		regulation.onResume();
	}
	
	/*
	 * rebuilds the table from the state reported by the server
	 */
	final void restoreState() {
		// This runs through RestoreStateTask only when ready was true; clearing ready stops a
		// later select-hand answer from restoring again.
		ready = false;
		
		gambleState.applyResult(clientState);
				
		tablePanel.restore(clientState);
		view.updateBalance(regulation.getBalance());
		
		// During a gamble the win display shows the payout base; otherwise the dealt cards are
		// drawn again with their held evaluation.
		if (clientState.isGamble()) {
			view.updateWin(clientState.getPayoutBase());
		} else {
			tablePanel.showCards(gambleState.getResult().getCards(), gambleState.evaluateHeld());
		}
	}
	
	@Override
	public void initGame()
	{
		// BETTING, DEALING, DEALT and SHOWING_RESULT refresh the displayed balance; any other
		// state leaves it unchanged.
		switch (gambleState.getState()) {
		case BETTING:
			view.updateBalance(regulation.getBalance());
			break;		
		case DEALING:
		case DEALT:
		case SHOWING_RESULT:
			view.updateBalance(regulation.getBalance());
		}	    			
	}

	@Override
	public void release() {
		// The listener is removed before super.release, so this controller stops receiving service
		// answers.
		bettingService.removeListener(serviceListener);
		super.release();
	}
	
	/*
	 * playable in fun mode or when a bet can be placed
	 */
	@Override
	public boolean isReadyToPlay() {
		return funMode || gambleState.canBet();
	}
	
	@Override
	public void onBetChanged(BetModel model) {
		// Changing the bet after a result reopens betting; the total bet becomes the bet amount
		// used by placeBet and by showResult's thresholds.
		if (gambleState.getState() == RoundState.SHOWING_RESULT) {
			gambleState.setState(RoundState.BETTING);
		}		
		
		super.setBetAmount(model.getTotalBet());
		
		view.updateBetPerHand(model.getBetAmount());
		initGame();
		
		tablePanel.update(gambleState);
	}
	
	@Override
	public void onServiceConnected(ComponentName componentName, IBinder binder) {
		super.onServiceConnected(componentName, binder);
		
		// The binder is cast to GatewayBinder, and any other type throws ClassCastException;
		// adding the listener routes answers to GambleServiceListener.
		this.bettingService = ((GatewayBinder)binder).getPlayerService();
		bettingService.addListener(serviceListener);
	}
	
	@Override
	public void onServiceDisconnected(ComponentName componentName) {
		super.onServiceDisconnected(componentName);
		
		// The listener is removed, but the bettingService reference is kept.
		bettingService.removeListener(serviceListener);
	}
}
