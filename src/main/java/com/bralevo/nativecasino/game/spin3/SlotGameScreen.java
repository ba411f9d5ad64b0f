/*
 * Drives one slot game screen: bet changes, spin requests to the slot service, showing results and
 * autoplay. startSpin checks the state and the balance rules, switches to SPINNING and sends the
 * request, and SpinServiceListener feeds the response back in. onLastPicked then either shows
 * plain line wins or runs the feature presentation and the SpinTracker pick bonus before showing
 * the combined win. finishSpin either schedules the next autoplay spin half a second later or
 * returns to BETTING. setState keeps the shown balance and regulation in step with each phase.
 */
package com.bralevo.nativecasino.game.spin3;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.GameView;
import com.bralevo.nativecasino.common.game.Marker;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.game.bonus.carousel.CarouselListener;
import com.bralevo.nativecasino.game.clovergold.model.ScatterEvaluator;
import com.bralevo.nativecasino.game.clovergold.model.SlotGame;
import com.bralevo.nativecasino.game.clovergold.CloverGoldSounds;
import com.bralevo.nativecasino.game.clovergold.GameScreen;
import com.bralevo.nativecasino.game.clovergold.GameStage;
import com.bralevo.nativecasino.game.clovergold.SpinListener;
import com.bralevo.nativecasino.game.model.AutoPlay;
import com.bralevo.nativecasino.game.model.AutoPlayMode;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.bralevo.nativecasino.game.model.WinResult;
import com.bralevo.nativecasino.game.stage.reel.WinLineRenderer;
import com.bralevo.nativecasino.lobby.games.GameRepository;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;
import com.bralevo.nativecasino.opengateway.service.events.SlotGameController;
import com.bralevo.nativecasino.opengateway.service.events.SlotListener;

import java.util.List;

public class SlotGameScreen extends GameController implements SpinListener, CarouselListener {

	private GameScreen gameModel;
	private SpinSequencer sequencer;
	private WinLineRenderer spinView;

	/**
	 * startSpin refuses to send while this is SPINNING, which blocks double taps.
	 */
	private SpinState state = SpinState.BETTING;

	private AutoPlay spinDataModel;
	/**
	 * Package-private so the service listener, callbacks and delayed task in this package can read
	 * it directly.
	 */
	ScatterEvaluator betController;
	private SlotListener serviceListener = new SpinServiceListener(this);

	private GameConfig spinResultHolder = new SlotGame();
	GameStage gameStage;
	SpinTracker spinTracker;
	private SlotGameController gameService;
	
	public SlotGameScreen(Context context, GameView view, ViewController callback,
						  NativeGame gameInformation, boolean funMode, GameBettingInfo bettingInfo,
						  boolean ready, GameRepository repository) {
		super(context, view, gameInformation, funMode, bettingInfo, callback, ready, repository);
		betController = new ScatterEvaluator(spinResultHolder, bettingInfo.getCoinSizes());
		spinTracker = new SpinTracker();
	}

	@Override
	public void onGameLoaded(Marker ll, NativeGame gl) {
		super.onGameLoaded(ll, gl);
		regulation.onGameSelected(gl);
		gameModel = (GameScreen)ll;
		gameStage = gameModel.getReelView();
		spinView = gameModel.getWinView();
		sequencer = new SpinSequencer(spinView, gameModel.getEffects(),gameStage.getReelLayer());
		spinDataModel = new AutoPlay();
		// gameService is taken as it stands now; it is set only in onServiceConnected, so the
		// tracker gets the service only if the connection came first.
		spinTracker.attach(this, gameModel.getBottomBar(),gameService);
		
		view.updateBetPerHand(0);
		view.updateWin(0);
		refreshView();
	}

	@Override
	public void onSpinStart() {
		CloverGoldSounds.getInstance().playClick();
		betController.increaseLines();
		refreshView();
		// Highlights the new line count right after the line count goes up.
		spinView.markRecent(betController.getLineCount());
	}

	@Override
	public void onSpinEnd() {
		CloverGoldSounds.getInstance().playClick();
		betController.nextBet();
		refreshView();
	}

	@Override
	public void onAutoSpinStart() {
		CloverGoldSounds.getInstance().playClick();
		int before = betController.getLineCount();
		betController.selectMaxBet();
		refreshView();
		// The highlight only appears when max bet changed the line count; a bet already at its
		// maximum lines shows none.
		if (before != betController.getLineCount()) {
			spinView.markRecent(betController.getLineCount());
		}
	}

	@Override
	public void onAutoSpinEnd() {
		// During free spins the end of an auto spin starts nothing.
		if (betController.getSpinType() != SpinType.FREE) {
			CloverGoldSounds.getInstance().playClick();
			startSpin();
		}
	}
	
	@Override
	public void setViewContext(AutoPlayMode mode) {
		if (betController.getSpinType() != SpinType.FREE) {
			CloverGoldSounds.getInstance().playClick();
			spinDataModel.start(mode);
			// Regulation learns the total bet when autoplay starts; free spins skip this and leave
			// autoplay off.
			regulation.onSettled(betController.getTotalBet(),spinResultHolder.hasSpecialRule());
		}
	}

	@Override
	public void onPause() {
		if(startSpin()) {
			gameStage.setOverlayVisible(true);	
		}
	}

	@Override
	public void onDispose() {
		spinDataModel.stop();
		gameStage.setOverlayVisible(false);
		gameStage.stopAnimations();
	}

	public void updateAutoPlay() {
		// Autoplay is stopped only while no pick bonus is running, and the autoplay display stays
		// on if a spin is still in flight.
		if (spinDataModel.isActive() && !spinTracker.isSpinning()) {
			gameStage.setOverlayVisible(false);
			spinDataModel.stop();
			gameStage.setAutoPlay(state == SpinState.SPINNING);
		}
	}

	@Override
	public void onBetChanged() {
	}

	@Override
	public void onBalanceChanged() {
	}

	/**
	 * Returns true only when a spin request was sent. Free spins bet 0 and skip every balance
	 * check. Otherwise, in order: an autoplay bet that regulation refuses, a refused win check, a
	 * balance below the minimum bet, or a balance below the total bet each stop the spin. Example:
	 * balance 50, minimum 10, total bet 60 fails only the last check and shows insufficient funds.
	 * Each failure calls onDispose, returns to BETTING and turns off the autoplay display.
	 */
	final boolean startSpin() {
		//User clicks on spin button or on game stage
		if (state==SpinState.SPINNING) {
			return false;
		}
		long bet;
		if (betController.getSpinType()==SpinType.FREE) {
			bet = 0;
		} else {
			bet = betController.getTotalBet();
		}
		if (betController.getSpinType() != SpinType.FREE &&  spinDataModel.isActive() && !regulation.allowBet(bet)) {
			onDispose();
			setState(SpinState.BETTING);
			gameStage.setAutoPlay(false);
			return false;
		} else {
			if (betController.getSpinType() != SpinType.FREE) {
				if (!regulation.allowWin(bet)) {
					this.onDispose();
					setState(SpinState.BETTING);
					gameStage.setAutoPlay(false);
					return false;
				}
				if(regulation.getBalance() < betController.getBetSelector().getMinBet()) {
					callback.showBelowMinimumStake(true);
					this.onDispose();
					setState(SpinState.BETTING);
					gameStage.setAutoPlay(false);
					return false;					
				} else if ((regulation.getBalance() - betController.getTotalBet()) < 0) {
					callback.showInsufficientFunds();
					this.onDispose();
					setState(SpinState.BETTING);
					gameStage.setAutoPlay(false);
					return false;
				}
			}
			
			
			// The state is set before the request, so the bet is taken from the balance and a
			// second call returns false while the response is pending.
			setState(SpinState.SPINNING);
			gameStage.resetReels();
			gameService.sendSpinRequest(betController.getTotalBet(), 1, betController.getLineMask(), betController.getSpinType());
		}
		return true;
	}

	@Override
	public void onFling() {
		// Flings are ignored while autoplay runs, because autoplay starts its own spins.
		if(!spinDataModel.isActive()) {
			startSpin();
		}
	}
	
	@Override
	public void onItemPicked(int overrideMode) {
		CloverGoldSounds.getInstance().playBump();
	}

	@Override
	public void onLastPicked() {
		if (betController.getScatterWin().isBonusTriggered()) {
			// Autoplay set to run until a feature ends here, before the feature sequence starts.
			if (spinDataModel.getMode().isUntilFeature()) {
				spinDataModel.stop();
			}
			showResultSequence();
		} else {
			showSpinResult(betController.getSpinResult());
		}
	}

	private void showSpinResult(SpinResult spinResult) {
		// The win is credited to regulation before the round is closed and before any display.
		regulation.applyBalanceChange(spinResult.getWin());
		regulation.onRoundEnd(spinResult.getWin(), false);
		setState(SpinState.SHOWING_RESULT);
		showWinResult(spinResult, null);
		presentResult(spinResult);
	}
	
	private void showWinResult(WinResult winResult, PopupCallback callback) {
		view.updateWin(winResult.getWin());
		// A big win gets the delayed popup and a regular win the normal one. With neither, the
		// callback runs at once, so a caller is never left waiting.
		if(winResult.isBigWin()) {
			gameModel.scheduleDelayedResult(winResult.getWin(), callback);
		} else if(winResult.isRegularWin()) {
			gameModel.scheduleResult(winResult.getWin(), callback);
		} else if(callback != null) {
			callback.onDone();
		}
	}

	private void presentResult(SpinResult spinResult) {
		// Without autoplay the spin finishes first and the lines then loop silently with no
		// callback, until the next SPINNING state calls sequencer.update. With autoplay the
		// sequencer shows the lines once and then calls finishSpin through ResultCallback2.
		if (!spinDataModel.isActive()) {
			finishSpin();
			sequencer.handleInput(spinResult, null);
		} else {
			sequencer.handleInput(spinResult, new ResultCallback2(this));
		}
	}


	final void finishSpin() {
		if (spinDataModel.isActive()) {
			spinDataModel.onSpin();
		} 
		// isActive is read again after onSpin, so this branch follows whatever autoplay state
		// onSpin leaves.
		if (spinDataModel.isActive()) {
			// Stops the current win-line display before the timer fires the next spin 0.5 seconds
			// later.
			sequencer.update();
			Timer.schedule(new DelayedSpinTask(this), 0.5f);
		} else {
			gameStage.prepareWin();
			setState(SpinState.BETTING);
		}
	}
	
	private void showResultSequence() {
		sequencer.showFeatureWin(betController.getScatterWin(), new SpinCompleteCallback(this));
	}

	@Override
	public void onSpinComplete() {
		SpinResult spinResult = betController.getSpinResult();
		// The pick bonus total is added to the spin result first, so the shown and credited win
		// includes the picks.
		spinResult.accumulateWin(spinTracker.getTotalWin());
		showSpinResult(spinResult);
	}

	@Override
	public void initGame() {
		// The balance display is refreshed only outside the pick bonus and when not SPINNING.
		if(!spinTracker.isSpinning()) {
			switch (state) {
			case BETTING:
			case SHOWING_RESULT:
				view.updateBalance(regulation.getBalance());
				break;
			default:
				break;
			}
		}
	}

	public void refreshView() {
		super.setBetAmount(betController.getTotalBet());
		gameStage.updateBalance(betController.getBet(),betController.getTotalBet(), betController.getLineCount());
	}

	@Override
	public void release() {
		gameService.removeListener(serviceListener);
		super.release();
	}

	@Override
	public boolean isReadyToPlay() {
		// Fun mode is always ready; otherwise neither a spin nor a pick bonus may be in progress.
		return (funMode || (state != SpinState.SPINNING && !spinTracker.isSpinning()));
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		super.onServiceConnected(name, service);
		gameService =  ((GatewayBinder) service).getSlotsService();
		gameService.addListener(serviceListener);
	}
	
	@Override
	public void onServiceDisconnected(ComponentName name) {
		super.onServiceDisconnected(name);
		gameService.removeListener(serviceListener);
	}
	
	final void resetSpin() {
		// Used after a service error: the reels and the win display reset, the state returns to
		// BETTING and autoplay stops.
		gameStage.startReelSpin();
		gameStage.prepareWin();
		setState(SpinState.BETTING);
		spinDataModel.stop();
	}

	public void setState(SpinState state) {
		this.state = state;
		switch (this.state) {
		case BETTING:
			this.initGame();
			break;
		case SHOWING_RESULT:
			this.initGame();
			break;
		case SPINNING:					
			// Clears the last win, stops any looping win-line display and clears the line
			// selection before the new spin.
			view.updateWin(0);
			sequencer.update();
			spinView.clearSelection();
			// betAmount comes from the superclass; outside free spins the shown balance and the kept
			// balance are both reduced by it.
			if (betController.getSpinType() != SpinType.FREE) {
				// The view reads the balance before applyBalanceChange, so the bet is subtracted
				// here; a balance of 500 and a bet of 20 show 480.
				view.updateBalance(regulation.getBalance() - betAmount);
				regulation.applyBalanceChange(-betAmount);
			}
			break;

		default:
			break;
		}
		// Regulation is told play is possible after every state change that leaves the screen
		// ready.
		if (this.isReadyToPlay()) {
			regulation.canPlay();
		}
	}

	public GameConfig getSpinResultModel() {
		return spinResultHolder;
	}

	public int[][] getReelLayout() {
		return betController.getActiveReels();
	}
	public List getHistory() {
		return regulation.getGameList();
	}

}
