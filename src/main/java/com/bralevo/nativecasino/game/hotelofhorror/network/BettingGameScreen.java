/*
 * Controls a slot game round. Board actions change the line count and bet, and tryStartSpin checks
 * regulation limits and the balance before sending a spin request through the gateway slot
 * service. Responses arrive through SpinResponseListener, and once the reels stop, onLastPicked
 * either starts the bonus through SpinController or shows the result. showResult credits the win
 * and hands the result to SpinController to present the win lines; finishRound then starts a
 * respin, chains the next autoplay spin or returns to betting. gameService is set on service
 * connection, and controls, state and payoutTracker exist only after onGameLoaded.
 */
package com.bralevo.nativecasino.game.hotelofhorror.network;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.GameView;
import com.bralevo.nativecasino.common.game.Marker;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;
import com.bralevo.nativecasino.game.horror.board.ActionListener;
import com.bralevo.nativecasino.game.horror.board.GameStage;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorScreen;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorSounds;
import com.bralevo.nativecasino.game.hotelofhorror.model.HotelOfHorrorSlotConfig;
import com.bralevo.nativecasino.game.hotelofhorror.model.HotelOfHorrorSlotGame;
import com.bralevo.nativecasino.game.model.AutoPlay;
import com.bralevo.nativecasino.game.model.AutoPlayMode;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.bralevo.nativecasino.game.model.WinResult;
import com.bralevo.nativecasino.game.core.state.BaseGameScreen;
import com.bralevo.nativecasino.game.core.state.GamePhase;
import com.bralevo.nativecasino.game.bonus.carousel.CarouselListener;
import com.bralevo.nativecasino.lobby.games.GameRepository;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.events.SlotGameController;
import com.bralevo.nativecasino.opengateway.service.events.SlotListener;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;

public class BettingGameScreen extends BaseGameScreen implements ActionListener, CarouselListener {

    private HotelOfHorrorScreen gameView;

    /**
     * Holds line count, bet, spin type and the latest spin result. It is package-visible so the
     * helper callbacks in this package can read it.
     */
    HotelOfHorrorSlotGame spinState;

    /**
     * Null until onServiceConnected stores the binder's slots service.
     */
    SlotGameController gameService;

    GameStage controls;

    private AutoPlay betManager;

    /**
     * Created in onGameLoaded. It runs the bonus pick game, and onAction reads its total win.
     */
    PayoutTracker payoutTracker;

    private GameConfig resultModel;

    /**
     * Added to the service on connect and removed on disconnect and on release.
     */
    private SlotListener serviceListener = new SpinResponseListener(this);

    /**
     * Captured in onLastPicked before the spin type is reset, so finishRound can tell whether the
     * stopped round was a respin.
     */
    private boolean respinRound;

    public BettingGameScreen(Context context, GameView gameStage, ViewController screenFactory, NativeGame game,
            boolean fun, GameBettingInfo bettingInfo, boolean regulated,
            GameRepository loader) {
        // The slot config and game model are built here, before any view exists, using the coin
        // sizes from the betting info.
        super(context, gameStage, screenFactory, game, fun, bettingInfo, regulated, loader);
        resultModel = new HotelOfHorrorSlotConfig();
        spinState = new HotelOfHorrorSlotGame(resultModel, bettingInfo.getCoinSizes());
    }

    @Override
    public void onGameLoaded(Marker marker, NativeGame game) {
        super.onGameLoaded(marker, game);
        regulation.onGameSelected(game);
        gameView = (HotelOfHorrorScreen) marker;
        // The board, payline view and SpinController are built from the loaded view, in that
        // order, because SpinController needs the payline view, HUD and reels.
        controls = gameView.getGameBoard();
        model = gameView.getPaylineView();
        state = new SpinController(model, gameView.getHud(), controls.getReels());
        betManager = new AutoPlay();
        // The tracker receives gameService as it is at this moment, so the service must already be
        // connected for the tracker to get a non-null controller.
        payoutTracker = new PayoutTracker(this, gameView.getStage(), gameService);
        view.updateBetPerHand(0);
        view.updateWin(0);
        syncView();
    }

    // AVAILABLE ACTIONS-----------------------------------------------------------------------------------------------

    @Override
    public void onSpinStart() {
        HotelOfHorrorSounds.getInstance().playClick();
        // Adds a line, then marks the new line count on the payline view so the player sees which
        // lines are now active.
        spinState.increaseLines();
        syncView();
        model.markRecent(spinState.getLineCount());
    }

    @Override
    public void onSpinEnd() {
        HotelOfHorrorSounds.getInstance().playClick();
        spinState.nextBet();
        syncView();
    }
    
    @Override
    public void onAutoSpinStart() {
        HotelOfHorrorSounds.getInstance().playClick();
        // The old count is saved so the paylines are marked only when selecting the maximum bet
        // actually changed the line count.
        int oldLineCount = spinState.getLineCount();
        spinState.selectMaxBet();
        syncView();
        if (oldLineCount != spinState.getLineCount()) {
            model.markRecent(spinState.getLineCount());
        }
    }

    @Override
    public void onAutoSpinEnd() {
        // Does nothing during free spins; otherwise it tries to start a paid or respin spin.
        if (spinState.getSpinType() != SpinType.FREE) {
            HotelOfHorrorSounds.getInstance().playClick();
            tryStartSpin();
        }
    }

    @Override
    public void setViewContext(AutoPlayMode mode) {
        // Autoplay cannot be started during free spins. After starting, regulation is told the
        // total bet being committed.
        if (spinState.getSpinType() == SpinType.FREE) {
            return;
        }
        HotelOfHorrorSounds.getInstance().playClick();
        betManager.start(mode);
        regulation.onSettled(spinState.getTotalBet(), resultModel.hasSpecialRule());
    }

    @Override
    public void onPause() {
        // The HUD is shown only when a spin really started.
        if (tryStartSpin()) {
            controls.setHudVisible(true);
        }
    }

    @Override
    public void onDispose() {
        // Every refused spin in tryStartSpin passes through here, which stops autoplay, hides the
        // HUD and idles the board.
        betManager.stop();
        controls.setHudVisible(false);
        controls.enterIdle();
    }

    public void updateControls() {
        // Acts only while autoplay runs and no bonus pick game is running. The finishSpin flags
        // depend on whether a spin is in progress or a bonus was triggered.
        if (betManager.isActive() && !payoutTracker.isRunning()) {
            controls.setHudVisible(false);
            betManager.stop();
            controls.finishSpin(phase == GamePhase.SPINNING,
                    phase == GamePhase.SPINNING || spinState.isBonusTriggered());
        }
    }

    @Override
    public void onBetChanged() {
    }

    @Override
    public void onBalanceChanged() {
    }

    // BETTING ACTIONS-------------------------------------------------------------------------------------------------

    final boolean tryStartSpin() {
        // A spin already in progress blocks a second request.
        if (phase == GamePhase.SPINNING) {
            return false;
        }
        SpinType spinType = spinState.getSpinType();
        // Free spins and respins cost nothing, so they are checked as 0; a regular spin with total
        // bet 50 is checked as 50.
        long totalBet = spinType == SpinType.FREE || spinType == SpinType.RESPIN ? 0 : spinState.getTotalBet();

        // The bet limit applies only to paid spins while autoplay is active. Each refusal below
        // stops autoplay, returns to BETTING, ends the spin animation and returns false.
        if (!(spinType == SpinType.FREE || spinType == SpinType.RESPIN) && betManager.isActive()
                && !regulation.allowBet(totalBet)) {
            onDispose();
            setState(GamePhase.BETTING);
            controls.finishSpin(false, false);
            return false;
        }
        if (spinType != SpinType.FREE && spinType != SpinType.RESPIN) {
            if (!regulation.allowWin(totalBet)) {
                onDispose();
                setState(GamePhase.BETTING);
                controls.finishSpin(false, false);
                return false;
            }
            // For example, a balance of 5 against a minimum bet of 10 shows the
            // below-minimum-stake message.
            if (regulation.getBalance() < spinState.getBetSelector().getMinBet()) {
                callback.showBelowMinimumStake(true);
                onDispose();
                setState(GamePhase.BETTING);
                controls.finishSpin(false, false);
                return false;
            }
            // For example, a balance of 40 with a total bet of 50 gives -10, so the
            // insufficient-funds message is shown.
            if (regulation.getBalance() - totalBet < 0) {
                callback.showInsufficientFunds();
                onDispose();
                setState(GamePhase.BETTING);
                controls.finishSpin(false, false);
                return false;
            }
        }
        // Entering SPINNING deducts the bet from the balance for REGULAR spins before the request
        // is sent.
        setState(GamePhase.SPINNING);
        HotelOfHorrorSounds.getInstance().playReelSpin();
        controls.resetRound();
        // The request carries spinState's full total bet, not the zero used for the checks above.
        gameService.sendSpinRequest(spinState.getTotalBet(), 1, spinState.getLineMask(), spinState.getSpinType());
        return true;
    }

    // REELS ANIMATION CALLBACKS---------------------------------------------------------------------------------------

    @Override
    public void onFling() {
        // Autoplay starts its own spins
        if (betManager.isActive()) {
            return;
        }
        tryStartSpin();
    }

    @Override
    public void onItemPicked(int slot) {
        HotelOfHorrorSounds.getInstance().playBump();
    }

    @Override
    public void onLastPicked() {
        HotelOfHorrorSounds.getInstance().stopReelSpin();
        // Must be read before startRegularSpin switches the spin type back to regular.
        respinRound = spinState.getSpinType() == SpinType.RESPIN;
        if (respinRound) {
            spinState.startRegularSpin();
            controls.getReels().disableAll();
        }
        // A triggered bonus is played before any result is shown; the result is credited later,
        // when onAction runs after the pick game. Autoplay set to run until a feature stops here.
        if (spinState.getWinSummary().isBonusTriggered()) {
            if (betManager.getMode().isUntilFeature()) {
                betManager.stop();
            }
            playBonus();
        } else {
            showResult(spinState.getSpinResult());
        }
    }

    // RESULTS---------------------------------------------------------------------------------------------------------

    void showResult(final SpinResult result) {
        // The win is credited and the round end reported before the phase changes, so the
        // SHOWING_RESULT balance refresh already includes the win.
        regulation.applyBalanceChange(result.getWin());
        regulation.onRoundEnd(result.getWin(), false);
        setState(GamePhase.SHOWING_RESULT);
        applyOutcome(result, null);
        presentResult(result);
    }

    private void presentResult(SpinResult result) {
        // With autoplay active or a bonus triggered, finishRound waits for SpinController to
        // finish the win lines. Otherwise the round finishes at once and, with no callback,
        // SpinController keeps cycling the lines silently.
        if (betManager.isActive() || spinState.isBonusTriggered()) {
            state.handleInput(result, new SpinRoundCallback(this));
        } else {
            finishRound();
            state.handleInput(result, null);
        }
    }

    final void finishRound() {
        // Respin rounds are not counted as autoplay spins.
        if (betManager.isActive() && !respinRound) {
            betManager.onSpin();
        }
        boolean bonusTriggered = spinState.isBonusTriggered();
        // A triggered bonus leads into a respin with the locked reels highlighted.
        if (bonusTriggered) {
            collectWin();
        } else if (betManager.isActive()) {
            // Stops the win-line presentation, then schedules the next autoplay spin.
            state.update();
            Timer.schedule(new DelayedSpinTask(this), 0.5f); // Next autoplay spin after a short pause
        } else {
            controls.startWinShow();
            setState(GamePhase.BETTING);
        }
    }

    private void collectWin() {
        // Switches the game model to a respin, highlights the locked reels and starts the reel
        // animation.
        spinState.startRespin();
        controls.getReels().highlightIndices(spinState.getLockedReels());
        controls.startSpin();
    }

    // BONUS-----------------------------------------------------------------------------------------------------------

    private void playBonus() {
        ((SpinController) state).startBonus(spinState.getWinSummary(), new BonusCompleteCallback(this));
    }

    // BONUS GAME LISTENER---------------------------------------------------------------------------------------------

    @Override
    public void onAction() {
        // Called when the bonus pick game ends. The bonus total is added to the stored result
        // before showResult credits it, so the balance receives the line win plus the bonus win.
        view.showGameView();
        SpinResult result = spinState.getSpinResult();
        //Adding bonus feature total win to original result
        result.accumulateWin(payoutTracker.getTotalWin());
        showResult(result);
    }

    // WIN PRESENTATION------------------------------------------------------------------------------------------------

    private void applyOutcome(final WinResult result, final PopupCallback callback) {
        // A big win is checked before a regular win. With no win, the callback, if any, runs at
        // once; otherwise it is handed to the scheduled win display.
        view.updateWin(result.getWin());
        if (result.isBigWin()) {
            gameView.scheduleNetworkCall(result.getWin(), callback);
        } else if (result.isRegularWin()) {
            gameView.scheduleSpinResponse(result.getWin(), callback);
        } else if (callback != null) {
            callback.onDone();
        }
    }

    // STATE AND LIFECYCLE---------------------------------------------------------------------------------------------

    @Override
    public void initGame() {
        // The balance is refreshed only in BETTING and SHOWING_RESULT; while SPINNING, setState
        // has already shown the deducted balance.
        switch (phase) {
            case BETTING:
            case SHOWING_RESULT:
                view.updateBalance(regulation.getBalance());
                break;
            default:
                break;
        }
    }

    public void syncView() {
        // Keeps the base class's bet amount equal to the total bet, because setState deducts that
        // amount when a regular spin starts.
        super.setBetAmount(spinState.getTotalBet());
        controls.updateBalance(spinState.getBet(), spinState.getTotalBet(), spinState.getLineCount());
    }

    @Override
    public void release() {
        gameService.removeListener(serviceListener);
        super.release();
    }

    @Override
    public boolean isReadyToPlay() {
        // Fun mode is always ready. Otherwise no spin may be in progress, no pick game running and
        // no respin pending.
        return funMode || (phase != GamePhase.SPINNING && !payoutTracker.isRunning()
                && spinState.getSpinType() != SpinType.RESPIN);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        super.onServiceConnected(name, service);
        // Assumes the binder passed in is a GatewayBinder.
        gameService = ((GatewayBinder) service).getSlotsService();
        gameService.addListener(serviceListener);
    }


    @Override
    public void onServiceDisconnected(ComponentName name) {
        super.onServiceDisconnected(name);
        gameService.removeListener(serviceListener);
    }

    final void resetRound() {
        // Abandons the current round: stops the reels, shows the win display, returns to BETTING,
        // silences the reel sound and stops autoplay.
        controls.stopSpinning();
        controls.startWinShow();
        setState(GamePhase.BETTING);
        HotelOfHorrorSounds.getInstance().stopReelSpin();
        betManager.stop();
    }

    public void setState(GamePhase phase) {
        // The phase is stored first because initGame and isReadyToPlay both read it.
        this.phase = phase;
        switch (phase) {
            case SPINNING:
                view.updateWin(0);
                state.update();
                model.clearSelection();
                // Only regular spins deduct betAmount; for example, a balance of 1000 with bet 50
                // shows 950 and applies a change of -50.
                if (spinState.getSpinType() == SpinType.REGULAR) {
                    view.updateBalance(regulation.getBalance() - betAmount);
                    regulation.applyBalanceChange(-betAmount);
                }
                break;
            case BETTING:
                initGame();
                break;
            case SHOWING_RESULT:
                initGame();
                break;
            default:
                break;
        }
        // Regulation is notified whenever the new state leaves the game ready to play.
        if (isReadyToPlay()) {
            regulation.canPlay();
        }
    }

    public GameConfig getResultModel() {
        return resultModel;
    }


    public int[][] getReelGrid() {
        return spinState.getActiveReels();
    }
}
