/*
 * Drives a slot round around the SpinState field. Player actions and autoplay call trySpin, which
 * checks limits and balance, enters SPINNING and sends the spin request. When the last reel stops,
 * the result is credited and shown through SlotController, and onSpinComplete chooses the next
 * step for regular and free spins. Free games are requested from the gateway and restored by
 * IronMan2StateListener, and the jackpot game interrupts the win presentation through suspend and
 * restore. Timer tasks carry the delayed steps, and gateway listeners are registered when the
 * service connects.
 */
package com.bralevo.nativecasino.game.ironman2;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.Marker;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.game.core.GameCallbacks;
import com.bralevo.nativecasino.game.model.AutoPlay;
import com.bralevo.nativecasino.game.model.AutoPlayMode;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.bralevo.nativecasino.game.bonus.carousel.CarouselListener;
import com.bralevo.nativecasino.game.marvel.JackpotSlot;
import com.bralevo.nativecasino.game.ironman2.marvel.JackpotValues;
import com.bralevo.nativecasino.game.marvel.MarvelSlot;
import com.bralevo.nativecasino.game.ironman2.screen.GameScreen;
import com.bralevo.nativecasino.game.ironman2.screen.GameView;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Sounds;
import com.bralevo.nativecasino.game.jackpot.JackpotCallback;
import com.bralevo.nativecasino.game.jackpot.JackpotPanel;
import com.bralevo.nativecasino.game.winline.animation.WinLineActor;
import com.bralevo.nativecasino.jackpot.cache.JackpotUpdateProvider;
import com.bralevo.nativecasino.lobby.games.GameRepository;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.messages.jackpot.JackpotListener;
import com.bralevo.nativecasino.opengateway.service.events.SlotGameController;
import com.bralevo.nativecasino.opengateway.service.events.SlotListener;
import com.bralevo.nativecasino.opengateway.service.events.ironman2.FreeSpinEventSource;
import com.bralevo.nativecasino.opengateway.service.events.ironman2.IronMan2Listener;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.jackpot.JackpotUpdateValue;
import com.bralevo.nativecasino.opengateway.service.core.shared.jackpot.MarvelJackpotGameResponseInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.ironman2.FreeSpinRequestInfo;

import java.util.HashMap;
import java.util.List;

@SuppressWarnings("rawtypes")
public class SlotGameScreen extends GameController implements JackpotCallback, GameCallbacks, CarouselListener
{
	private FreeSpinEventSource freeSpinService;
	private SlotGameController spinService;
	private GameScreen gameHost;
	private JackpotUpdateProvider jackpotStore = new JackpotUpdateProvider();

	/**
	 * Starts in BETTING. setState is its only writer, and trySpin, isReadyToPlay and the button
	 * handlers read it.
	 */
	private SpinState state = SpinState.BETTING;
	/**
	 * Null until onGameLoaded builds it, as is pendingResults.
	 */
	SlotController resultController;
	private AutoPlay pendingResults;
	GameView gameView;
    private WinLineActor slotController;
    JackpotSlot session;
    private GameConfig model = new MarvelSlot();

    private JackpotPanel jackpotView;

	private IronMan2Listener ironMan2Listener = new IronMan2StateListener(this);
	private JackpotListener jackpotListener2 = new JackpotResponseListener(this);
	private SlotListener spinListener = new SpinListener(this);

	public SlotGameScreen(Context context, com.bralevo.nativecasino.common.game.GameView view, ViewController controller, NativeGame game, boolean livePlay, GameBettingInfo bettingInfo,
			boolean isSpinPending, GameRepository repository)
	{
		super(context, view, game, livePlay, bettingInfo, controller, isSpinPending, repository);
		// The session holds bet, lines, spin type, free-spin stats and jackpot state, built from
		// the slot model and the coin sizes in the betting info.
		session = new JackpotSlot(model, bettingInfo.getCoinSizes());
	}

	@Override
	public void onGameLoaded(Marker marker, NativeGame game)
	{
		super.onGameLoaded(marker, game);

        regulation.onGameSelected(game);
		// The marker must be this game's GameScreen, or the cast throws ClassCastException.
		gameHost = (GameScreen) marker;
		gameView = gameHost.getGameView();
        slotController = gameHost.getSlotArea();
        jackpotView = gameHost.getScatterAnimation();
        // Result presentation gets the slot area as the win-line view, the wins bar as the
        // presenter and the reels view as the carousel.
        resultController = new SlotController(slotController, gameHost.getWinsBar(), gameView.getReelsView());

        pendingResults = new AutoPlay();

        view.updateBetPerHand(0);
        view.updateWin(0);
        // refreshView needs gameView, so it can only run after the views above are assigned.
        refreshView();

		jackpotApi.addListener(jackpotListener2);

        // Fun mode reads jackpot values from the local store; real play uses the session manager's
        // list.
        if (funMode) {
            applyJackpot(jackpotStore.getUpdates());
        }
        else {
            applyJackpot(SessionManager.getInstance().getGameList());
        }
	}

	@Override
	public void onSpinStart()
	{
        IronMan2Sounds.getInstance().playClick();
        session.increaseLines();
        refreshView();
        // Highlights the line count after it has been increased.
        slotController.markRecent(session.getLineCount());
	}

	@Override
	public void onSpinEnd()
	{
        IronMan2Sounds.getInstance().playClick();
        session.nextBet();
        refreshView();
	}

	@Override
	public void onAutoSpinStart()
	{
        IronMan2Sounds.getInstance().playClick();
        int level = session.getLineCount();
        session.selectMaxBet();
        refreshView();
        // Highlights only on a change; for example, 10 lines before and 10 after selectMaxBet
        // leaves the view unmarked.
        if (level != session.getLineCount()) {
            slotController.markRecent(session.getLineCount());
        }
	}

	@Override
	public void onAutoSpinEnd()
	{
		// Ignored during free spins, where continueFreeSpins starts each spin.
		if (session.getSpinType() != SpinType.FREE)
        {
            IronMan2Sounds.getInstance().playClick();
			trySpin();
        }
	}

	@Override
	public void setViewContext(AutoPlayMode mode)
    {
		if (session.getSpinType() != SpinType.FREE)
        {
            IronMan2Sounds.getInstance().playClick();
            pendingResults.start(mode);
            // Regulation is told the total bet when autoplay starts.
            regulation.onSettled(session.getTotalBet(), model.hasSpecialRule());
        }
	}

	@Override
	public void onPause()
	{
		// Effects are turned on only when a spin request was actually sent.
		if (trySpin()) {
			gameView.setEffectsEnabled(true);
        }
	}

	@Override
	public void onDispose()
	{
		// Stops autoplay and its effects; trySpin calls this on every refused spin.
		pendingResults.stop();
		gameView.setEffectsEnabled(false);
		gameView.showFeatureEnd();
	}

	public void updateSpinButton()
    {
		// Autoplay is stopped unless free spins are running or a bonus-triggering result is on
		// screen. The feature button stays active only while the reels spin.
		if (session.getSpinType() != SpinType.FREE && pendingResults.isActive() && (state != SpinState.SHOWING_RESULT || !session.getSpinResult().getScatter().bonusTriggered))
        {
			gameView.setEffectsEnabled(false);
			pendingResults.stop();
			gameView.setFeatureActive(state == SpinState.SPINNING);
        }
	}

	@Override
	public void onBetChanged()
	{
        IronMan2Sounds.getInstance().playContinueButton();
        // A bet change starts the free-game request through requestFreeSpin.
        requestFreeSpin();
	}

	@Override
	public void onBalanceChanged()
    {
        IronMan2Sounds.getInstance().playContinueButton();
        // Free-spin end is checked before returning to BETTING, so trySpin below sees the session
        // after that check.
        session.checkFreeSpinsEnd();
		setState(SpinState.BETTING);
		gameView.resumeGame();

		if (pendingResults.isActive()) {
			if (trySpin()) {
				gameView.setEffectsEnabled(true);
            }
        }
	}

	final boolean trySpin()
	{
		// Refuses a second request while one is in flight. Callers use the false result to leave
		// effects off.
		if (state == SpinState.SPINNING) {
			return false;
        }

        long bet = session.getSpinType() == SpinType.FREE ? 0 : session.getTotalBet();

		// Checks run in order: autoplay bet limit, win limit, minimum stake, then funds. Each
		// refusal stops autoplay, returns to BETTING and reports false. Example: with balance 50,
		// minimum bet 10 and total bet 100, the minimum check passes, but 50 - 100 < 0 shows
		// insufficient funds.
		if (session.getSpinType() != SpinType.FREE && pendingResults.isActive() && !regulation.allowBet(bet))
        {
            onDispose();
			setState(SpinState.BETTING);
			gameView.setFeatureActive(false);
			return false;
        }
		else {
			// Free spins skip the limit and balance checks; setState below also debits a bet only
			// for REGULAR spins.
			if (session.getSpinType() != SpinType.FREE)
            {
				if (!regulation.allowWin(bet)) {
                    onDispose();
                    setState(SpinState.BETTING);
                    gameView.setFeatureActive(false);
                    return false;
                }
				else if (regulation.getBalance() < session.getBetSelector().getMinBet())
                {
                    callback.showBelowMinimumStake(true);
					onDispose();
					setState(SpinState.BETTING);
					gameView.setFeatureActive(false);
					return false;
                }
				else if (regulation.getBalance() - session.getTotalBet() < 0)
				{
					callback.showInsufficientFunds();
					onDispose();
					setState(SpinState.BETTING);
					gameView.setFeatureActive(false);
                    return false;
				}
			}
			// The state changes before the request, so a repeated call is refused at the guard
			// above, and SPINNING debits the bet.
			setState(SpinState.SPINNING);
			gameView.enterGame();
			IronMan2Sounds.getInstance().playReelSpin();
            // The request uses the session's total bet, line mask and spin type.
            spinService.sendSpinRequest(session.getTotalBet(), 1, session.getLineMask(), session.getSpinType());
			return true;
		}
	}

	@Override
	public void onFling()
    {
		// A manual fling spins only outside free spins and autoplay, and not while a
		// bonus-triggering result is on screen.
		if (session.getSpinType() != SpinType.FREE && !pendingResults.isActive() && (state != SpinState.SHOWING_RESULT || !session.getSpinResult().getScatter().bonusTriggered)) {
			trySpin();
        }
	}

	@Override
	public void onItemPicked(int pulse)
	{
		IronMan2Sounds.getInstance().playReelStop();
	}

	@Override
	public void onLastPicked()
	{
        // A pending jackpot game is shown instead of the normal result.
        if (session.isJackpotActive()) {
            collect();
        }
        else {
            showResult(session.getSpinResult(), false);
        }

        // Fun-mode jackpot values are refreshed after each spin, because onJackpotUpdated handles
        // only real play.
        if (funMode) {
            applyJackpot(jackpotStore.getUpdates());
        }
	}

	private void showResult(SpinResult result, boolean ignore)
	{
        // A bonus trigger with zero win still counts as a win, so the presentation and the
        // free-game path run.
        final boolean hasWin = result.getWin() > 0 || result.getScatter().bonusTriggered;
        // The balance is credited and the round closed before the state change, so initGame in
        // SHOWING_RESULT shows the new balance.
        regulation.applyBalanceChange(result.getWin());
		regulation.onRoundEnd(result.getWin(), ignore);
		setState(SpinState.SHOWING_RESULT);

		if (hasWin) {
			updateMeters(result);
			playResultAnimation(result);
        }
        else {
			onSpinComplete();
        }
	}

	private void playResultAnimation(SpinResult result)
	{
		// A callback is passed when the next step must wait for the presentation: autoplay, a
		// bonus trigger, or a non-regular spin. A plain manual spin completes at once and leaves
		// the wins looping silently under a null callback until the next spin calls update.
		if (pendingResults.isActive() || result.getScatter().bonusTriggered || session.getSpinType() != SpinType.REGULAR)
        {
            resultController.handleInput(result, new AfterSpinCallback(this));
        }
        else {
			onSpinComplete();
            resultController.handleInput(result, null);
        }
	}

	private void applyJackpot(List list)
    {
        // Skipped before onGameLoaded sets gameView, for a null list, or when no usable mrj entry
        // is found.
        if (gameView != null && list != null)
        {
            JackpotValues jackpot = parseJackpot(list);
            if (jackpot != null) {
                jackpotView.updateAmounts(jackpot);
                gameView.onJackpotResult(jackpot);
            }
        }
    }

    public JackpotValues getJackpot()
	{
        List data;
        if (funMode) {
            data = jackpotStore.getUpdates();
        }
        else {
            data = SessionManager.getInstance().getGameList();
        }
		return parseJackpot(data);
	}

    private JackpotValues parseJackpot(List data)
    {
        JackpotValues jackpot = null;
        // Unchecked view of the raw list: every element must be a JackpotUpdateValue, or the loop
        // throws ClassCastException.
        List<JackpotUpdateValue> list = data;
        for (JackpotUpdateValue value: list)
        {
            // Only the first entry named mrj is used. The loop stops there even when its map is
            // empty, which leaves the result null.
            if (value.getGameName().equals("mrj"))
            {
                HashMap values = value.getValuesMap();
                if (!values.isEmpty()) {
                    // Long.parseLong throws NumberFormatException when a key is absent (null) or
                    // not numeric, so all four keys must be present.
                    long first = Long.parseLong((String) values.get("100"));
                    long second = Long.parseLong((String) values.get("200"));
                    long third = Long.parseLong((String) values.get("300"));
                    long fourth = Long.parseLong((String) values.get("400"));
                    jackpot = new JackpotValues(first, second, third, fourth);
                }
                break;
            }
        }
        return jackpot;
    }

    final void onSpinComplete()
	{
		// Spin types other than REGULAR and FREE fall through with no next step.
		if (session.getSpinType() == SpinType.REGULAR)
        {
			finishRegular();
        }
		else if (session.getSpinType() == SpinType.FREE)
        {
            // Example: with 4 free spins left this is a milestone and waits for the one-second
            // lightning step; with 3 left the sequence continues at once.
            if (isFreeSpinMilestone()) {
                resultController.resumeAfterDelay(new FreeSpinCallback(this));
            }
            else {
                continueFreeSpins();
            }
        }
	}

    private void finishRegular()
    {
        if (pendingResults.isActive())
        {
            // Counts the finished spin toward autoplay before deciding whether to continue.
            pendingResults.onSpin();
        }
        if (session.getSpinResult().getScatter().bonusTriggered)
        {
            // In until-feature mode, autoplay ends when the bonus triggers, and the free-game
            // overlay is shown four seconds later.
            if (pendingResults.getMode().isUntilFeature()) {
                pendingResults.stop();
            }
            Timer.schedule(new UpdateFreeSpinsTask(this), 4);
        }
        else if (pendingResults.isActive()) {
            // The presentation is reset, and the next autoplay spin is attempted after half a
            // second.
            resultController.update();
            Timer.schedule(new SpinTask(this), 0.5f);
        }
        else
        {
            gameView.pauseGame();
            setState(SpinState.BETTING);
        }
    }

    final void continueFreeSpins()
    {
        // Clears the previous result presentation before the next free spin or the outro.
        resultController.update();
        gameView.setReelSpeed(session.getSpinStats().getSpinCount());
        // With zero free spins left the sequence ends with the outro and message; otherwise the
        // next free spin starts at once.
        if (session.getSpinStats().getFreeSpins() == 0)
        {
            resultController.deactivate();
            IronMan2Sounds.getInstance().playFreeSpinOutro();
            gameView.updateOuterMessage(session.getSpinStats());
        }
        else {
            trySpin();
        }
    }

    final void refreshFreeSpins()
    {
        gameHost.showOverlay();
        gameView.onGameResult(session.getSpinStats());
    }

	private void requestFreeSpin()
	{
        session.enterFreeSpins();
		// The bonus id is the same one IronMan2StateListener restores from.
		freeSpinService.requestFreeSpins(new FreeSpinRequestInfo("1", "irm2_freegames"));
        resultController.activate();
        // The first free spin is attempted one second later and passes through trySpin's usual
        // guards.
        Timer.schedule(new SpinRetryTask(this), 1);
	}

    private void updateMeters(SpinResult result)
    {
        view.updateWin(result.getWin());

        // Big win is checked first, so a result that is both only schedules the bonus display.
        if (result.isBigWin()) {
            gameHost.scheduleBonus(result.getWin());
        }
        else if (result.isRegularWin()) {
            gameHost.scheduleAward(result.getWin());
        }
    }

    public void collect()
	{
		jackpotView.showJackpot(session.getJackpotInfo());
        session.deactivateJackpot();
	}

	public void onJackpotResponse(MarvelJackpotGameResponseInfo info)
	{
        // Suspending saves resultPending, so the restore in onWinExit can replay the interrupted
        // line.
        resultController.suspend();
        jackpotView.showWinningJackpot(info);
	}

	@Override
	public void onNoWinExit()
    {
        SpinResult result = session.getSpinResult();
        // The jackpot total is added to the spin result before the jackpot info is cleared, and
        // showResult gets ignore set to true for this round end.
        result.addWin(session.getJackpotInfo().getTotalWin());
        session.clearJackpotInfo();
        showResult(result, true);
    }

    @Override
    public void onWinExit()
    {
        resultController.restore();
    }

	@Override
	public void initGame()
	{
		switch (state)
		{
			case BETTING:
			case SHOWING_RESULT:
				// The balance is refreshed only in these states; for SPINNING, setState writes the
				// debited balance itself.
				view.updateBalance(regulation.getBalance());
				break;
            default:
		}
	}

	public void refreshView()
    {
        // Keeps the base class bet amount in step with the session; setState(SPINNING) debits this
        // betAmount.
        super.setBetAmount(session.getTotalBet());
        gameView.animateWin(session.getBet(), session.getTotalBet(), session.getLineCount());
    }

	@Override
	public void release()
	{
		// Services are set only in onServiceConnected, so they may still be null here.
		if (freeSpinService != null) {
			freeSpinService.removeListener(ironMan2Listener);
		}
		jackpotApi.removeListener(jackpotListener2);
        if (spinService != null) {
            spinService.removeListener(spinListener);
        }
        super.release();
	}

	@Override
	public boolean isReadyToPlay()
    {
		// || binds more loosely than &&, so fun mode is always ready. Otherwise every condition
		// must hold: not a free spin, not spinning, jackpot panel disabled, and no
		// bonus-triggering result on screen.
		return funMode || session.getSpinType() != SpinType.FREE && state != SpinState.SPINNING && !jackpotView.isEnabled() && (state != SpinState.SHOWING_RESULT || !session.getSpinResult().getScatter().bonusTriggered);
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder)
	{
		super.onServiceConnected(name, binder);
		// The binder must be the gateway binder; its free-spin and slots services receive this
		// screen's listeners.
		final GatewayBinder proxyBinder = (GatewayBinder) binder;
		freeSpinService = proxyBinder.getFreeSpinService();
		freeSpinService.addListener(ironMan2Listener);
        spinService = proxyBinder.getSlotsService();
        spinService.addListener(spinListener);
	}

	@Override
	public void onServiceDisconnected(ComponentName name)
	{
		super.onServiceDisconnected(name);
		freeSpinService.removeListener(ironMan2Listener);
		jackpotApi.removeListener(jackpotListener2);
        spinService.removeListener(spinListener);
	}

	@Override
	public void onJackpotUpdated()
    {
        // Fun mode is skipped here and refreshed in onLastPicked from the local store.
        if (!funMode) {
            applyJackpot(SessionManager.getInstance().getGameList());
        }
	}

	final void resetSpin()
	{
        gameView.startReels();
		gameView.pauseGame();
		setState(SpinState.BETTING);
        pendingResults.stop();
	}

	public void setState(SpinState spinState)
	{
		// Assigned first, so initGame and isReadyToPlay below see the new state.
		state = spinState;

		switch (spinState) {
		case BETTING:
			initGame();
			break;
		case SHOWING_RESULT:
            initGame();
            resultController.stopIdle();
            if (session.getSpinType() == SpinType.FREE) {
				gameView.setCredit(session.getSpinStats().getTotalWin());
            }
			break;
		case SPINNING:
			view.updateWin(0);
            // The previous win presentation is cleared before the reels spin.
            resultController.update();
            resultController.startIdle();
            slotController.clearSelection();
			// Only regular spins debit. Example: balance 1000 and betAmount 20 show 980 and apply
			// -20.
			if (session.getSpinType() == SpinType.REGULAR )
            {
				view.updateBalance(regulation.getBalance() - betAmount);
				regulation.applyBalanceChange(-betAmount);
			}
			break;
        default:
		}

		// Regulation is told play is possible after any change that leaves the game ready.
		if (isReadyToPlay()) {
			regulation.canPlay();
		}
    }

	public boolean isFreeSpinMilestone()
    {
        // True for an even, nonzero count of remaining free spins: 4 and 2 are milestones, while 3
        // and 0 are not.
        return (session.getSpinType() == SpinType.FREE && session.getSpinStats().getFreeSpins() % 2 == 0 && session.getSpinStats().getFreeSpins() != 0);
	}

	public GameConfig getModel() {
        return model;
    }

    public int[][] getPaylines()
    {
        return session.getActiveReels();
    }

    public List getHistory() {
        return regulation.getGameList();
    }
}
