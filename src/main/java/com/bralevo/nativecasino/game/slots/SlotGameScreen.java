package com.bralevo.nativecasino.game.slots;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.GameView;
import com.bralevo.nativecasino.common.game.Marker;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.game.model.AutoPlay;
import com.bralevo.nativecasino.game.model.AutoPlayMode;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.bralevo.nativecasino.game.core.state.SpinEventListener;
import com.bralevo.nativecasino.game.core.state.SpinResultHandler;
import com.bralevo.nativecasino.game.bonus.carousel.CarouselListener;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalSounds;
import com.bralevo.nativecasino.game.carnival.FootballGameScreen;
import com.bralevo.nativecasino.game.carnival.FootballScreenListener;
import com.bralevo.nativecasino.game.carnival.TableStage;
import com.bralevo.nativecasino.game.table.symbols.WinLineLayer;
import com.bralevo.nativecasino.game.football.model.FootballGameConfig;
import com.bralevo.nativecasino.game.football.model.FreeSpinsGame;
import com.bralevo.nativecasino.lobby.games.GameRepository;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;
import com.bralevo.nativecasino.opengateway.service.gameplay.GameControllerApi;

import java.util.List;

/**
 * Android controller for the football slot game.
 * Handles user input events from the view and commands the presentation of the results on the view.

 */
public class SlotGameScreen extends GameController implements FootballScreenListener, SpinEventListener, CarouselListener  {

    private GameControllerApi serviceApi;
    private WinLineLayer resultView;
    private AutoPlay betManager;

    // view scene graph references
    private FootballGameScreen gameHost;
    private TableStage tableStage;

    /**
     * The current spin phase.
     */
    private SpinPhase phase = SpinPhase.BETTING;

    /**
     * Presents the win lines of a result.
     */
    private ResultPlaybackController playback;

    /**
     * Model for the bet, the spin result and the free spins state.
     */
    private FreeSpinsGame slotModel;
    /**
     * Handles spin requests and their results.
     */
    private SpinResultHandler spinController;
    /**
     * The same GameConfig instance backs the model, the coin size check and getCoinModel.
     */
    private GameConfig coinBalance = new FootballGameConfig();



    public SlotGameScreen(Context context, GameView view, ViewController viewController, NativeGame game, boolean funMode, GameBettingInfo bettingInfo, boolean bonusGame, GameRepository languages) {
        super(context, view, game, funMode, bettingInfo, viewController, bonusGame, languages);
        // game config and controllers setup
        slotModel = new FreeSpinsGame(coinBalance, bettingInfo.getCoinSizes());
        spinController = new SpinResultHandler(this, slotModel);

    }

    /**
     * GameController entry point. Binds the host screen, caches its controls
     * and sets up the result playback.
     */
    @Override
    public void onGameLoaded(Marker host, NativeGame game) {
        super.onGameLoaded(host, game);
        regulation.onGameSelected(game);
        // keep the host screen reference
        gameHost = (FootballGameScreen) host;
        // cache view controls
        tableStage = gameHost.getReelsActor();
        resultView = gameHost.getReelGrid();

        // playback, tableStage, resultView and betManager are first set here, so code using them
        // relies on bind having run.
        playback = new ResultPlaybackController(resultView, gameHost.getEffectsLayer(), tableStage.getSymbolGrid());
        betManager = new AutoPlay();

        view.updateBetPerHand(0);
        view.updateWin(0);
        refreshDisplay();

        spinController.setSessionId(game.getGameType());
    }


    /**
     * Betting interaction entry point. Increase the lines
     */
    @Override
    public void onSpinStart() {
        FootballCarnivalSounds.getInstance().playButton();
        slotModel.increaseLines();
        refreshDisplay();
        resultView.markRecent(slotModel.getLineCount());
    }

    /**
     * Betting interaction entry point. Switch to the next available bet level.
     */
    @Override
    public void onSpinEnd() {
        FootballCarnivalSounds.getInstance().playButton();
        slotModel.nextBet();
        refreshDisplay();
    }


    /**
     * Selects the maximum bet and updates the line count of the result view if it changed.
     */
    @Override
    public void onAutoSpinStart() {
        FootballCarnivalSounds.getInstance().playButton();
        // The line count is saved before selectMaxBet so the result view is updated only if it
        // changed.
        int value = slotModel.getLineCount();
        slotModel.selectMaxBet();
        refreshDisplay();

        if (value != slotModel.getLineCount()) {
            resultView.markRecent(slotModel.getLineCount());
        }
    }

    /**
     * Starts a spin unless free spins are running.
     */
    @Override
    public void onAutoSpinEnd() {
        // During free spins this does nothing.
        if (slotModel.getSpinType() != SpinType.FREE) {
            FootballCarnivalSounds.getInstance().playButton();
            trySpinStart();
        }
    }

    /**
     * Active autoplay selection entry point.
     */
    @Override
    public void setViewContext(AutoPlayMode mode) {
        if (slotModel.getSpinType() != SpinType.FREE) {
            FootballCarnivalSounds.getInstance().playButton();
            betManager.start(mode);
            regulation.onSettled(slotModel.getTotalBet(), coinBalance.hasSpecialRule());
        }
    }

    /**
     * Tries to start a spin and shows the effects if it was started.
     */
    @Override
    public void onPause() {
        // The effects are shown only when the spin actually started.
        if (trySpinStart()) {
            tableStage.setEffectsVisible(true);
        }
    }

    /**
     * Stops auto play and hides the effects.
     */
    @Override
    public void onDispose() {
        betManager.stop();
        tableStage.setEffectsVisible(false);
        tableStage.showWinAnimation();
    }

    /**
     * Stops auto play unless free spins are running or a scatter result is showing.
     */
    public void refreshButtons() {
        if (slotModel.getSpinType() != SpinType.FREE) {
            // Auto play keeps running only while a triggered scatter is showing. Fast mode stays
            // on only if auto play is stopped mid-spin.
            if (betManager.isActive() && (phase != SpinPhase.SHOWING_RESULT || !slotModel.getSpinResult().getScatter().isTriggered())) {
                tableStage.setEffectsVisible(false);
                betManager.stop();
                tableStage.setFastMode(phase == SpinPhase.SPINNING);
            }
        }
    }

    @Override
    public void onBetChanged() {
        beginResultPhase();
    }


    @Override
    public void onBalanceChanged() {
        resetRound();
    }

    /**
     * Try to start spin if all conditions are met
     *
     * @return true if spin has been started
     */
    final boolean trySpinStart() {
        // only perform the action when the reels are not spinning
        if (phase == SpinPhase.SPINNING) {
            return false;
        }
        boolean allowed = true;

        // Free spins are checked against a zero bet; only regular spins go through the funds
        // checks.
        long bet = slotModel.getSpinType() == SpinType.FREE ? 0 : slotModel.getTotalBet();
        // during auto play the bet must be allowed by the regulation
        if (slotModel.getSpinType() != SpinType.FREE && betManager.isActive()) {
            // The regulation bet check applies only during auto play.
            allowed = regulation.allowBet(bet);
        }

        // Every refusal path below does the same steps: stop auto play, return to BETTING, turn
        // fast mode off, return false. Keep them aligned.
        if (!allowed) {
            // stop auto play and return to betting
            onDispose();
            setPhase(SpinPhase.BETTING);

            tableStage.setFastMode(false);

            return false;
        }

        if (slotModel.getSpinType() != SpinType.FREE) {
            // check the bet against the spin limits
            if (!regulation.allowWin(bet)) {
                // stop auto play and return to betting
                onDispose();
                setPhase(SpinPhase.BETTING);

                tableStage.setFastMode(false);

                return false;
            }
            // show low credit message when game balance is below the smallest coin size
            if (regulation.getBalance() < (Long) bettingInfo.getCoinSizes().get(0)) {
                // The first coin size is treated as the minimum, so the list must not be empty.
                // Balance 5 against a first coin of 10 shows low funds. Balance 40 against a total
                // bet of 50 reaches the no-funds branch.
                callback.showBelowMinimumStake(true);

                // stop auto play
                onDispose();
                setPhase(SpinPhase.BETTING);

                tableStage.setFastMode(false);

                return false;
            } else if (regulation.getBalance() - slotModel.getTotalBet() < 0) {
                // show the no funds message
                callback.showInsufficientFunds();
                // stop auto play
                onDispose();
                setPhase(SpinPhase.BETTING);

                tableStage.setFastMode(false);

                return false;
            }
        }

        // SPINNING is set before the reels start, so a repeated call returns false at the first
        // check. setPhase also clears the old result and deducts a regular bet from the shown
        // balance.
        setPhase(SpinPhase.SPINNING);

        // start the reels
        tableStage.startSpin();

        // play spin sound
        FootballCarnivalSounds.getInstance().playReelSpin();
        spinController.spin();

        return true;
    }

    /**
     * Starts a spin when no auto play is active, no free spins are running
     * and no scatter result is showing.
     */
    @Override
    public void onFling() {
        // Does nothing during auto play, during free spins, or while a triggered scatter is
        // showing.
        if (slotModel.getSpinType() != SpinType.FREE && !betManager.isActive()) {
            if (phase != SpinPhase.SHOWING_RESULT || !slotModel.getSpinResult().getScatter().isTriggered()) {
                trySpinStart();
            }
        }
    }

    /**
     * Plays the reel stop sound.
     *
     * @param stopIndex the index of the reel stopped
     */
    @Override
    public void onItemPicked(int stopIndex) {
        // This overload only plays the reel stop sound; onBetChanged() with no arguments begins
        // the result phase.
        FootballCarnivalSounds.getInstance().playReelStop();
    }

    /**
     * Records the win of the result and presents it, or finishes the round
     * when there is neither a win nor a scatter.
     *
     * @param result the spin result
     */
    private void showSpinResult(final SpinResult result) {
        // The win is recorded before setPhase(SHOWING_RESULT), whose balance refresh reads
        // regulation.
        regulation.applyBalanceChange(result.getWin());
        regulation.onRoundEnd(result.getWin(), false);
        setPhase(SpinPhase.SHOWING_RESULT);

        // A zero win without a scatter skips the presentation and finishes at once.
        if (result.getWin() > 0 || result.getScatter().isTriggered()) {
            showWin(result);
            presentOutcome(result);
        } else {
            finishRound();
        }
    }


    /**
     * Handle {@link SpinEventListener} callback for result ready state of the spin model
     */
    @Override
    public void onLastPicked() {
        FootballCarnivalSounds.getInstance().stopReelSpin();

        spinController.finishSpin();
        showSpinResult(slotModel.getSpinResult());
    }

    /**
     * Presents the player's win. For a regular spin without auto play and scatter the round
     * is finished at once and the win lines keep looping; otherwise the round is finished
     * when the presentation ends.
     *
     * @param result the spin result
     */
    private void presentOutcome(SpinResult result) {
        // Looping case: the round finishes first, then playback gets a null callback and replays
        // the lines silently until update stops it.
        if (!betManager.isActive() && !result.getScatter().isTriggered() && slotModel.getSpinType() == SpinType.REGULAR) {
            // finish the round now and loop the win lines
            finishRound();
            playback.handleInput(result, null);
        } else {
            // Otherwise FinishSpinCallback finishes the round once the presentation ends.
            playback.handleInput(result, new FinishSpinCallback(this));
        }
    }

    /**
     * Finishes a regular or a free spins round.
     */
    final void finishRound() {
        if (slotModel.getSpinType() == SpinType.REGULAR) {
            finishRegularRound();
        } else if (slotModel.getSpinType() == SpinType.FREE) {
            // Only an even, nonzero remaining count waits for the delayed win display. For
            // example, 4 remaining waits and 3 goes straight on.
            if (isFreeSpinRound()) {
                // show the wins before continuing
                playback.scheduleCompletion(new ContinueSpinCallback(this));
            } else {
                finishFreeRound();
            }
        }
    }

    /**
     * Continues auto play, hands over to the host after a scatter or returns to betting.
     */
    private void finishRegularRound() {
        if (betManager.isActive()) {
            betManager.onSpin();
        }

        if (slotModel.getSpinResult().getScatter().isTriggered()) {
            // In until-feature mode a triggered scatter stops auto play. endRound runs four
            // seconds later either way.
            if (betManager.getMode().isUntilFeature()) {
                betManager.stop();
            }
            Timer.schedule(new EndRoundTask(this), 4f);

        } else {
            if (betManager.isActive()) {
                // clear the result before the next spin
                playback.update();
                // The previous result is cleared first, and the next auto spin is tried half a
                // second later.
                Timer.schedule(new SpinStartTask(this), 0.5f);
            } else {
                // Without auto play the reels stop and BETTING re-enables input.
                tableStage.stopSpin();
                // return to initial state
                setPhase(SpinPhase.BETTING);
            }
        }
    }

    /**
     * Ends the free spins when none remain, otherwise starts the next free spin.
     */
    final void finishFreeRound() {
        // clear the result presentation
        playback.update();

        tableStage.highlightSymbol(slotModel.getSpinStats().getSpinCount());

        // Zero remaining ends the free spins and hands the stats to the host; otherwise the next
        // free spin is tried at once.
        boolean shouldreturn = slotModel.getSpinStats().getFreeSpins() == 0;

        if (shouldreturn) {
            playback.deactivate();
            gameHost.applyServerState(slotModel.getSpinStats());
        } else {
            trySpinStart();
        }
    }

    /**
     * Hands the round over to the host screen.
     */
    final void endRound() {
        tableStage.lockControls();
        gameHost.enableBetButtons();
    }

    /**
     * Enters the free spins, shows their state and starts a spin after one second.
     */
    private void beginResultPhase() {
        slotModel.enterFreeSpins();
        tableStage.showOutcome(slotModel.getSpinStats());

        // Activating playback makes PlaybackListener handle index 7 events itself. The spin is
        // tried one second later.
        playback.activate();

        Timer.schedule(new SpinRetryTask(this), 1f);
    }

    /**
     * Returns to betting after the free spins and continues auto play if it is active.
     */
    private void resetRound() {
        // The phase is set to BETTING before an auto play spin is tried, so the next round starts
        // from betting.
        slotModel.checkFreeSpinsEnd();

        // enable interaction
        setPhase(SpinPhase.BETTING);

        tableStage.resetForNextRound();

        if (betManager.isActive())
        {
            if (trySpinStart()) {
                tableStage.setEffectsVisible(true);
            }
        }
    }

    /**
     * Shows the win on the view and lets the host screen present it.
     */
    private void showWin(SpinResult result) {
        // refresh the value of the win field
        view.updateWin(result.getWin());

        // A win animation takes precedence over a reel stop; with neither flag only the win field
        // changes.
        if (result.isBigWin()) {
            gameHost.scheduleWinShow(result.getWin());
        } else if (result.isRegularWin()) {
            gameHost.scheduleReelStop(result.getWin());
        }
    }

    /**
     * Resets the pending win of the spin handler.
     */
    @Override
    public void onBetChange(long betAmount) {
        spinController.resetWin();
    }

    /**
     * Shows the balance including the pending win while betting or showing a result.
     */
    @Override
    public void initGame() {
        // During SPINNING the balance is not refreshed here, so the bet-reduced value from
        // setPhase stays.
        switch (phase) {
            case BETTING:
            case SHOWING_RESULT:
                // The shown balance includes the pending win, e.g. 100 + 20 shows 120.
                view.updateBalance(regulation.getBalance() + spinController.getPendingWin());
                break;
            default:
                break;
        }
    }

    public void refreshDisplay() {
        super.setBetAmount(slotModel.getTotalBet());
        tableStage.placeBet(slotModel.getBet(), slotModel.getTotalBet(), slotModel.getLineCount());
    }

    /**
     * Unregisters the spin handler from the service.
     */
    @Override
    public void release() {
        // The same removal runs on disconnect. serviceApi is set only in onServiceConnected.
        if (serviceApi != null) {
            serviceApi.removeListener(this.spinController);
        }
        super.release();
    }

    /**
     * Whether the player can start spins.
     *
     * @return whether the player is ready to interact with the reels
     */
    @Override
    public boolean isReadyToPlay() {
        // && binds tighter than ||, so fun mode is always ready. Otherwise the game must not be in
        // free spins or SPINNING, and no triggered scatter may be showing.
        return funMode || slotModel.getSpinType() != SpinType.FREE && phase != SpinPhase.SPINNING && (phase != SpinPhase.SHOWING_RESULT || !slotModel.getSpinResult().getScatter().isTriggered());
    }

    /**
     * Register to events from the server and keep the service reference.
     */
    @Override
    public void onServiceConnected(ComponentName className, IBinder binder) {
        super.onServiceConnected(className, binder);

        // serviceApi stays null until this runs; the spin handler is registered with this service
        // and also given it.
        this.serviceApi = ((GatewayBinder) binder).getGameplayService();
        serviceApi.addListener(this.spinController);
        this.spinController.setSpinService(serviceApi);
    }

    /**
     * Unregister from events from the server.
     */
    @Override
    public void onServiceDisconnected(ComponentName className) {
        super.onServiceDisconnected(className);
        serviceApi.removeListener(this.spinController);
    }

    /**
     * Passes the reel results to the stage and shows the remaining free spins.
     */
    @Override
    public void onSpinRequested() {
        tableStage.stopReels(slotModel.getReelResults());

        // show the remaining free spins
        if (slotModel.getSpinType() == SpinType.FREE) {
            tableStage.scheduleReveal(slotModel.getSpinStats().getFreeSpins());
        }
    }

    /**
     * Refreshes the display and continues a pending free spins round.
     */
    @Override
    public void onSpinCompleted() {
        refreshDisplay();
        initGame();

        if (slotModel.isFreeSpin()) {
            // Incomplete stats end the round. Otherwise zero remaining resets the round, and any
            // other count re-enters free spins.
            boolean runCancellation = !slotModel.getSpinStats().isBonusActive();

            if (runCancellation) {
                endRound();
            } else {
                switch (slotModel.getSpinStats().getFreeSpins()) {
                    case 0:
                        resetRound();
                        break;

                    default:
                        beginResultPhase();
                        break;
                }
            }
        }

        // ready is cleared after every completed spin, free or regular.
        ready = false;
    }

    /**
     * Reset the view after the app view controller dismisses the error message
     */
    @Override
    public void onErrorShown() {
        resetView();
    }

    /**
     * Clears the stage and returns to betting.
     */
    private void resetView() {
        // clear the win labels
        tableStage.clearWins();
        // reset to initial logic state
        tableStage.stopSpin();
        setPhase(SpinPhase.BETTING);
        // Auto play is stopped after an error, so no spin starts on its own.
        betManager.stop();
    }

    public void setPhase(SpinPhase phase) {
        this.phase = phase;

        switch (phase) {
            case BETTING:
                initGame();
                break;

            case SHOWING_RESULT:
                initGame();
                playback.resumeIfPlaying();

                // show the free spins state if necessary
                if (slotModel.getSpinType() == SpinType.FREE) {
                    tableStage.showOutcome(slotModel.getSpinStats());
                }
                break;

            case SPINNING:
                // Before the reels spin, the win field is zeroed and playback stopped. Regular
                // spins deduct betAmount from the shown balance and record it as a negative win;
                // free spins leave the balance.
                view.updateWin(0);

                playback.update();
                playback.pauseIfPlaying();
                resultView.clearSelection();

                if (slotModel.getSpinType() == SpinType.REGULAR) {
                    // take the bet from the shown balance
                    view.updateBalance(regulation.getBalance() - betAmount);

                    regulation.applyBalanceChange(-betAmount);
                }

                break;
        }

        // isReadyToPlay is evaluated with the new phase, so regulation is flushed only when input
        // is allowed again.
        if (isReadyToPlay()) {
            regulation.canPlay();
        }
    }

    public boolean isFreeSpinRound() {
        // Remaining 4 gives true; 3 and 0 give false.
        return slotModel.getSpinType() == SpinType.FREE && slotModel.getSpinStats().getFreeSpins() % 2 == 0 && slotModel.getSpinStats().getFreeSpins() != 0;
    }

    public List getBetHistory() {
        return regulation.getGameList();
    }

    public int[][] getPayoutTable() {
        return slotModel.getActiveReels();
    }

    public GameConfig getCoinModel() {
        return coinBalance;
    }
}
