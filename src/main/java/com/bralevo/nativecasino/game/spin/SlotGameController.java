package com.bralevo.nativecasino.game.spin;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.GameView;
import com.bralevo.nativecasino.common.game.Marker;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.game.model.AutoPlay;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.spin2.SpinEngine;
import com.bralevo.nativecasino.game.spin2.SpinResult;
import com.bralevo.nativecasino.game.fruit.ClassicSlotConfig;
import com.bralevo.nativecasino.game.fruit.FruitBarBonusGame;
import com.bralevo.nativecasino.game.fruit.FruitSymbol;
import com.bralevo.nativecasino.game.bigwin.SlotSounds;
import com.bralevo.nativecasino.game.bigwin.SlotViewCallbacks;
import com.bralevo.nativecasino.game.bigwin.model.BigWinVideoManager;
import com.bralevo.nativecasino.game.reel.ReelSet;
import com.bralevo.nativecasino.game.reel.SlotRemovalListener;
import com.bralevo.nativecasino.lobby.games.GameRepository;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.events.SlotListener;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;

/**
 * Basic slot machine controller.
 */
public class SlotGameController extends GameController implements SlotRemovalListener {
    /** Slot events listener. */
    private SlotListener eventListener;
    /**
     * Set from the marker in initialize; reattachSession reads the view, reels and bonus
     * controller from it again.
     */
    GameSession session;
    /** Current slot view callback. */
    SlotViewCallbacks view2;
    /** All game reels set. */
    ReelSet reels;
    /** Game settings. */
    GameConfig bettingModel;
    /** Current spin game state. */
    SpinEngine gameState;
    /**
     * Taken from the session on attach. It plays the wild sequence and owns the overlay that is
     * told about each reel stop.
     */
    BigWinVideoManager bonusController;
    /** Autoplay mode state. */
    AutoPlay autoSpinState;
    /** Win presentation animator. */
    ReelAnimator presenter;
    /** Sounds manager. */
    SlotSounds soundManager;
    /** Current slot spin state. */
    private SpinState state = SpinState.BETTING;
    /** Gateway connection component. */
    private com.bralevo.nativecasino.opengateway.service.events.SlotGameController gameService;
    /**
     * Initializes slot game controller.
     */
    public SlotGameController(Context context, GameView view, ViewController viewController, NativeGame game, boolean fun,
            GameBettingInfo info,
            boolean inLobby,
            GameRepository repository) {
        super(context, view, game, fun, info, viewController, inLobby, repository);
        // One listener instance is kept so initialize and release add and remove the same object.
        eventListener = new SpinEventListener(this);
        bettingModel = new ClassicSlotConfig();
        // The spin state is built from this config and the coin sizes in the betting info.
        gameState = new FruitBarBonusGame(bettingModel, info.getCoinSizes());
    }

    @Override
    public void onGameLoaded(Marker marker, NativeGame game) {
        // gameService is assigned only in onServiceConnected, so the service must be connected
        // before initialize adds the listener.
        super.onGameLoaded(marker, game);
        regulation.onGameSelected(game);
        // The marker must be a GameSession, or this cast throws ClassCastException.
        session = (GameSession) marker;
        autoSpinState = new AutoPlay();
        soundManager = SlotSounds.getInstance();
        gameService.addListener(eventListener);
    }

    public void releaseSound() {
        SlotSounds.release();
    }

    /** A broken game resumes with its seat; a new one is ready once the player picks a seat. */
    public boolean isSeatSelected() {
        return isReady();
    }

    public void onSeatSelected() {
        ready = true;
    }

    /** Puts session view in a waiting state. */
    public void enterSession(GameSession session) {
        attachSession(session);
        view2.setSpinnable(false);
        view2.setCoinsVisible(false);
        view2.setAutoSpin(false);
        view2.hideTip();
    }

    /** Attaches current session to this controller. */
    public void attachSession(GameSession session) {
        this.view2 = session.getView();
        reels = session.getReels();
        // The reels take the scatter positions before the animator below is built on them.
        reels.setSymbols(gameState.getScatterPositions());
        bonusController = session.getBonusController();
        // A new animator is built on every attach because it holds this session's view and reels.
        presenter = new ReelAnimator(view2, reels);

        // Bet and win start at zero; refreshView then shows the current credit.
        view.updateBetPerHand(0L);
        view.updateWin(0L);
        refreshView();
    }

    /** Re-attaches session. */
    public void reattachSession() {
        attachSession(session);
    }

    public void incrementBet() {
        gameState.clearBets();
        refreshView();
        view2.setLines(gameState.getLineCount());
    }

    public void decrementBet() {
        gameState.lockBets();
        refreshView();
        view2.setLines(gameState.getLineCount());
    }

    public void clearBets() {
        gameState.unlockBets();
        refreshView();
    }

    public void rebet() {
        gameState.increaseBet();
        refreshView();
    }

    public void changeCoinSize() {
        // The line count is read before the change so the lines display is redrawn only when the
        // count moves.
        int lines = gameState.getLineCount();
        gameState.decreaseBet();
        refreshView();

        if (lines != gameState.getLineCount()) {
            view2.setLines(gameState.getLineCount());
        }
    }

    /** Stops autoplay if it is running. */
    public void stopAutoSpin() {
        if (autoSpinState.isActive()) {
            autoSpinState.stop();
            view2.setAutoSpinActive(false);
        }
        gameService.spin();
        gameState.getFreeSpinState().setStartBonus(true);
    }

    /** Schedules the next spin while autoplay is active. */
    public void startAutoSpin() {
        // Nothing is scheduled if autoplay has stopped. Otherwise the next spin starts 0.5 seconds
        // later.
        if (autoSpinState.isActive()) {
            presenter.stop();
            Timer.schedule(new SpinStartTask(this), 0.5f);
        }
    }

    /** Checks the spin conditions and sends a spin request if they are met. */
    public boolean trySpin() {
        // Free spins cost nothing. The regulation checks below run only for paid spins.
        long amount = gameState.getSpinType() == SpinType.FREE ? 0L : gameState.getCredit();
        // Check autoplay mode regulations
        if (gameState.getSpinType() != SpinType.FREE && autoSpinState.isActive() && !regulation.allowBet(amount)) {
            resetSpinState();
            setState(SpinState.BETTING);
            return false;
        }
        // Game regulations validation
        if (gameState.getSpinType() != SpinType.FREE) {
            if (!regulation.allowWin(amount)) {
                resetSpinState();
                setState(SpinState.BETTING);
                return false;
            } else if (regulation.getBalance() < gameState.getBetManager().getMinBet()) {
                callback.showBelowMinimumStake(true);
                resetSpinState();
                setState(SpinState.BETTING);
                return false;
            } else if (regulation.getBalance() - gameState.getCredit() < 0) {
                callback.showInsufficientFunds();
                resetSpinState();
                setState(SpinState.BETTING);
                return false;
            }
        }
        // The state changes before the request, so the regular stake comes off the shown balance
        // before any response arrives.
        setState(SpinState.SPINNING);
        view.updateWin(0L);
        reels.startSpin();
        gameService.sendSpinRequest(gameState.getCredit(), 1, gameState.getSymbolCounts(), gameState.getSpinType());
        soundManager.startReelSpin();
        return true;
    }

    /** Enable autoplay mode. */
    public void enableAutoSpin() {
        view2.setAutoSpinActive(true);
        // Autoplay starts with the regulation limit, and regulation then records the stake and
        // special rule.
        autoSpinState.start(regulation.getGameType());
        regulation.onSettled(gameState.getCredit(), bettingModel.hasSpecialRule());
    }

    /** Reset current autoplay state. */
    public void resetSpinState() {
        autoSpinState.stop();
        view2.setAutoSpinActive(false);
        // The autoplay button comes back only while betting and stays off during a spin.
        if (state == SpinState.BETTING) {
            view2.setAutoSpin(true);
        }
    }

    /** Updates the bet amount and the spin totals shown in the view. */
    public void refreshView() {
        // This is called after every bet change so the base bet amount and the totals follow the
        // current credit.
        super.setBetAmount(gameState.getCredit());
        view2.showSpinTotals(gameState.getCoinValue(), gameState.getCredit(), gameState.getLineCount());
    }

    /** Finishes the current round depending on the spin type. */
    final void finishRound() {
        // Any spin type other than REGULAR or FREE leaves the round open.
        if (gameState.getSpinType() == SpinType.REGULAR) {
            finishRegularRound();
        } else if (gameState.getSpinType() == SpinType.FREE) {
            finishFreeSpinRound();
        }
    }

    /** Regular round finish. Step back into betting mode or start regular spin if autoplay is on. */
    private void finishRegularRound() {
        // Autoplay spins again 0.5 seconds after the presentation stops.
        if (autoSpinState.isActive()) {
            presenter.stop();
            // start spin again
            Timer.schedule(new SpinDelayTask(this), 0.5f);
        } else {
            setState(SpinState.BETTING);
        }
    }

    /** Free spins round finish. Plays the wild sequence, ends the free spins or starts the next spin. */
    private void finishFreeSpinRound() {
        presenter.stop();
        // When free spins are not active, the wild sequence plays and ReelRefreshListener shows
        // the wild choice when it ends.
        if (!gameState.getFreeSpinState().isStartBonus()) {
            bonusController.playLookUp(new ReelRefreshListener(this));
            soundManager.playLookUp();
        } else {
            // The order matters: back to betting, end the free spins, then show the played count
            // and total win.
            if (gameState.getFreeSpinState().getRemainingSpins() == 0) {
                // free spins are over
                setState(SpinState.BETTING);
                gameState.endFreeSpinsIfDone();
                view2.resetIndicators();
                view2.onSpinResult(gameState.getFreeSpinState().getWinAmount(), gameState.getFreeSpinState().getTotalWin());
            } else {
                // START NEXT SPIN
                trySpin();
            }
        }
    }

    /** Starts the win presentation; the round ends when it is done unless this is a regular spin without autoplay. */
    void presentResult(SpinResult result) {
        // A regular spin without autoplay finishes the round first, so betting reopens while lines
        // cycle without a callback. Any other round ends from the presentation callback.
        if (!autoSpinState.isActive() && (gameState.getSpinType() == SpinType.REGULAR)) {
            finishRound();
            presenter.startPresentation(result);
        } else {
            presenter.startPresentation(result, new RoundEndCallback(this));
        }
    }

    /** Set timer to start win presentation. There's always a 1 second delay. */
    private void scheduleResultDisplay(SpinResult result) {
        // The win amount shows at once. The animation follows one second later.
        view.updateWin(result.getTotalWin());
        Timer.schedule(new ResultPresentTask(this, result), 1f);
    }

    /** Set current view state and transition. */
    public void setState(SpinState state) {
        // The state is stored first because initGame and isReadyToPlay read it.
        this.state = state;
        switch (state) {
            case BETTING:
                view2.showSpinTotals(gameState.getCoinValue(), gameState.getCredit(), gameState.getLineCount());
                view2.showTip();
                view2.setAutoSpin(true);
                initGame();
                break;
            case SHOWING_RESULT:
                initGame();
                if (gameState.getSpinType() == SpinType.FREE) {
                    view2.setAutoSpin(false);
                    if (gameState.getFreeSpinState().isStartBonus()) {
                        view2.showFreeSpinsWin(gameState.getFreeSpinState().getTotalWin());
                    }
                }
                break;
            case SPINNING:
                presenter.stop();
                view2.showWinInfo();
                view2.setAutoSpin(false);
                if (gameState.getSpinType() == SpinType.REGULAR) {
                    // Only regular spins take the stake, from both the shown balance and the
                    // regulation balance. Free spins skip this.
                    view.updateBalance(regulation.getBalance() - betAmount);
                    regulation.applyBalanceChange(-betAmount);
                    view2.showTip();
                }
                break;
            default:
                break;
        }
        // Regulation is told after every state change whenever play is possible.
        if (isReadyToPlay()) {
            regulation.canPlay();
        }
    }

    @Override
    public void onSlotRemoved(int slot) {
        // One more reel has been removed
        soundManager.playReelStop();
        // The overlay is told of every reel stop, including the last.
        bonusController.getOverlay().onReelStopped(slot);
        if (gameState.getFreeSpinState().isStartBonus()) {
            if (((FruitBarBonusGame)gameState).isEligibleAt(slot)) {
                view2.scheduleReveal(gameState.getFreeSpinState().getRemainingSpins(), (FruitSymbol) gameState.getFreeSpinSymbol(), 0.1f);
            }
        }
        // Game logic after the last reel has been removed
        if (slot == 0) {
            SlotSounds.getInstance().pauseReelSpin();
            // Handle presentation of the last spin results
            SpinResult result = gameState.getLastWins();
            // SHOWING_RESULT is set first so that initGame shows the balance.
            setState(SpinState.SHOWING_RESULT);
            regulation.onRoundEnd(result.getTotalWin(), false);
            // A losing spin that is not a free spin ends the round at once. Wins and free spin
            // results credit the balance and are presented.
            if (result.getTotalWin() <= 0 && !result.isFreeSpin()) {
                finishRound();
            } else {
                regulation.applyBalanceChange(result.getTotalWin());
                initGame();
                scheduleResultDisplay(result);
                // Big wins start the presentation from ResultAnimationListener.onShow. Other
                // results start it now, while the win sound waits one second.
                if (!result.isBigWin()) {
                    presentResult(result);
                }
            }
        }
    }

    @Override
    public void release() {
        super.release();
        // The listener is removed so a released controller gets no more gateway events.
        gameService.removeListener(eventListener);
    }

    /** Shows the current balance while betting or showing a result. */
    @Override
    public void initGame() {
        switch (state) {
            case BETTING:
            case SHOWING_RESULT:
                view.updateBalance(regulation.getBalance());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isReadyToPlay() {
        // && binds tighter than ||. Fun mode is always ready; otherwise the spin must not be free,
        // the reels must not be spinning, and there must be no big win during autoplay.
        return funMode || gameState.getSpinType() != SpinType.FREE && state != SpinState.SPINNING && (!autoSpinState.isActive() || !gameState.getLastWins().isBigWin());
    }

    @Override
    public void onPause() {
        trySpin();
    }

    @Override
    public void onDispose() {
        resetSpinState();
    }

    @Override
    public void onServiceConnected(ComponentName cn, IBinder b) {
        super.onServiceConnected(cn, b);
        // initialize game service with binder instance
        gameService = ((GatewayBinder) b).getSlotsService();
    }

    @Override
    public void onServiceDisconnected(ComponentName cn) {
        super.onServiceDisconnected(cn);
        gameService.removeListener(eventListener);
    }

    /** Current spin settings and configuration. */
    public GameConfig getBettingModel() {
        return bettingModel;
    }

    /** Symbols currently visible on the reels. */
    public int[][] getReelSymbols() {
        return gameState.getReelSymbols();
    }
}
