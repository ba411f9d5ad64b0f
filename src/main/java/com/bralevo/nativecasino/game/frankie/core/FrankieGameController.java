/*
 * Drives one slot game with pick and race bonus features, sitting between the screen callbacks,
 * the regulation rules inherited from GameController and the gateway spin service. A round starts
 * in startSpin, which checks limits and sends the spin request. GatewayEventHandler then applies
 * the response, and onLastPicked settles the win. presentResult and resolveRound decide whether to
 * return to betting, schedule another autoplay or free spin, or open a bonus through the Timer
 * tasks and callbacks in this package. The state field and the bonus session's active and
 * awaiting-collect flags gate spins in onFling and isReadyToPlay. gameView, bets and the
 * presenters exist only after onGameLoaded, and gateway only after onServiceConnected, so a spin
 * needs both to have run.
 */
package com.bralevo.nativecasino.game.frankie.core;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.GameView;
import com.bralevo.nativecasino.common.game.Marker;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;
import com.bralevo.nativecasino.game.racetrack.slot.RaceTrackBonus;
import com.bralevo.nativecasino.game.racetrack.slot.RaceTrackGame;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriScreen;
import com.bralevo.nativecasino.game.frankiedettori.GameScreen;
import com.bralevo.nativecasino.game.frankiedettori.GameSounds;
import com.bralevo.nativecasino.game.frankiedettori.GameStage;
import com.bralevo.nativecasino.game.frankiedettori.paint.LinePainter;
import com.bralevo.nativecasino.game.f.c.racetrack.RaceView;
import com.bralevo.nativecasino.game.model.AutoPlay;
import com.bralevo.nativecasino.game.model.AutoPlayMode;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.bralevo.nativecasino.game.model.WinResult;
import com.bralevo.nativecasino.game.bonus.carousel.CarouselListener;
import com.bralevo.nativecasino.lobby.games.GameRepository;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.events.SlotGameController;
import com.bralevo.nativecasino.opengateway.service.events.SlotListener;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;

import java.util.List;

public class FrankieGameController
        extends GameController
        implements FrankieDettoriScreen, CarouselListener {

    private LinePainter reelView;
    private SpinFlowController resultPresenter;

    private GameScreen gameSession;

    GameStage gameView;

    SlotGameController gateway;

    AutoPlay bets;

    /**
     * Written through setState, whose side effects debit the balance on spinning and refresh the
     * balance display on the other states.
     */
    private SpinState state = SpinState.BETTING;

    /**
     * Registered with the gateway in onServiceConnected and removed again on disconnect or
     * release.
     */
    private SlotListener clientListener = new GatewayEventHandler(this);
    /**
     * Field initializers run after the super call but before the constructor body, so this exists
     * when gameState is built from it.
     */
    private GameConfig betModel = new RaceTrackGame();
    RaceTrackBonus gameState;
    RaceView bonusView;
    BonusSession bonus;

    public FrankieGameController(
            Context appContext,
            GameView gameView,
            ViewController connector,
            NativeGame currentGame,
            boolean isInFunMode,
            GameBettingInfo bettingInfo,
            boolean isVipRegulation,
            GameRepository logCollector) {
        super(appContext, gameView, currentGame, isInFunMode, bettingInfo, connector, isVipRegulation, logCollector);
        this.gameState = new RaceTrackBonus(betModel, bettingInfo.getCoinSizes());
        bonus = new BonusSession();
    }

    @Override
    public void onGameLoaded(Marker rootView, NativeGame game) {
        super.onGameLoaded(rootView, game);
        this.regulation.onGameSelected(game);
        this.gameSession = (GameScreen) rootView;
        gameView = this.gameSession.getBoard();
        reelView = this.gameSession.getWinLineOverlay();
        // Built after reelView is fetched because it wraps that overlay together with the line
        // effect and the reel model.
        resultPresenter = new SpinFlowController(
                reelView,
                gameSession.getLineEffect(),
                gameView.getReelModel());
        // bets exists only from here on, so every method that reads it relies on the game having
        // loaded first.
        this.bets = new AutoPlay();
        this.bonusView = this.gameSession.getPaylineOverlay();
        this.bonus.bind(this.gameSession.getInfoPanel(), this.gameSession.getReelRenderer());
        // Win and bet-per-hand start at zero; refreshView then pushes the real bet and line count
        // from gameState.
        this.view.updateBetPerHand(0L);
        this.view.updateWin(0L);
        refreshView();
    }

    @Override
    public void onSpinStart() {
        GameSounds.getInstance().playClick();
        gameState.increaseLines();
        refreshView();
        // Lines for the new count are highlighted only after the view has received the updated
        // bet.
        reelView.markRecent(gameState.getLineCount());
    }

    @Override
    public void onSpinEnd() {
        GameSounds.getInstance().playClick();
        gameState.nextBet();
        refreshView();
    }

    @Override
    public void onAutoSpinStart() {
        GameSounds.getInstance().playClick();
        // The line count is remembered because selectMaxBet may change it; lines are
        // re-highlighted only when it did, e.g. 10 before and 20 after.
        int payLine = gameState.getLineCount();
        gameState.selectMaxBet();
        refreshView();
        if (payLine != gameState.getLineCount()) {
            reelView.markRecent(gameState.getLineCount());
        }
    }

    @Override
    public void onAutoSpinEnd() {
        // During free spins the next spin comes from resolveFreeSpin, so this button does nothing
        // then.
        if (gameState.getSpinType() != SpinType.FREE) {
            GameSounds.getInstance().playButtonSpin();
            this.startSpin();
        }
    }

    @Override
    public void setViewContext(AutoPlayMode selectedMode) {
        // Autoplay cannot start during free spins; starting it reports the total bet and the bet
        // model's special-rule flag to regulation.
        if (gameState.getSpinType() != SpinType.FREE) {
            GameSounds.getInstance().playClick();
            this.bets.start(selectedMode);
            regulation.onSettled(gameState.getTotalBet(), betModel.hasSpecialRule());
        }
    }

    @Override
    public void onPause() {
        // The HUD is shown only when a spin request was actually sent.
        if (startSpin()) {
            gameView.setHudVisible(true);
        }
    }

    @Override
    public void onDispose() {
        // Stops autoplay and resets the HUD; startSpin and startRace call this whenever a check
        // refuses play.
        bets.stop();
        gameView.setHudVisible(false);
        gameView.showBonusState();
    }

    public void checkAutoSpin() {
        // Stops autoplay only outside free spins, with no active or uncollected bonus and no
        // race-triggering result on show; the spinning indicator then follows whether a spin is
        // still in flight.
        if (gameState.getSpinType() != SpinType.FREE &&
                bets.isActive()
                && !bonus.isActive()
                && !bonus.isAwaitingCollect()
                && !(state == SpinState.SHOWING_RESULT && gameState.getSpinResult().getFeatureInfo().isBonusTriggered())) {
            gameView.setHudVisible(false);
            bets.stop();
            gameView.setSpinning(state == SpinState.SPINNING);
        }
    }

    @Override
    public void onBetChanged() {
        handleInvalidGame();
    }

    @Override
    public void onBalanceChanged() {
        gameState.checkFreeSpinsEnd();
        this.setState(SpinState.BETTING);
        this.gameView.startSpin();
        // Free spins may end here and the state returns to BETTING; an active autoplay then tries
        // the next spin at once.
        if (bets.isActive() && startSpin()) {
            gameView.setHudVisible(true);
        }
    }

    final boolean startSpin() {
        // A call while a request is in flight is ignored, so repeated flings or timers send only
        // one spin.
        if (state == SpinState.SPINNING) {
            return false;
        }

        long spinAmount;
        // Free spins cost nothing, so their amount is 0 and all money checks below are skipped for
        // them.
        if (gameState.getSpinType() == SpinType.FREE) {
            spinAmount = 0l;
        } else {
            spinAmount = gameState.getTotalBet();
        }

        // The bet limit is checked only while autoplay runs; a manual spin goes straight to the
        // win limit. Each refusal path disposes play, returns to BETTING, clears the spinning flag
        // and returns false so callers skip the HUD.
        if (gameState.getSpinType() != SpinType.FREE &&
                bets.isActive() && !regulation.allowBet(spinAmount)) {
            onDispose();
            setState(SpinState.BETTING);
            gameView.setSpinning(false);
            return false;
        }

        // additional checks
        if (gameState.getSpinType() != SpinType.FREE) {
            if (!regulation.allowWin(spinAmount)) {
                onDispose();
                setState(SpinState.BETTING);
                gameView.setSpinning(false);
                return false;
            }

            // low balance check
            if (regulation.getBalance() < gameState.getBetSelector().getMinBet()) {
                callback.showBelowMinimumStake(true);
                onDispose();
                setState(SpinState.BETTING);
                gameView.setSpinning(false);
                return false;
            }

            // player cannot afford bet amount
            if (regulation.getBalance() - gameState.getTotalBet() < 0) {
                callback.showInsufficientFunds();
                onDispose();
                setState(SpinState.BETTING);
                gameView.setSpinning(false);
                return false;
            }
        }

        // State changes before the request so setState debits the bet and any repeat call is
        // rejected.
        setState(SpinState.SPINNING);
        gameView.resetBoard();
        GameSounds.getInstance().playReelsSpin();
        // Sends the total bet, a fixed 1, the selected line mask and the current spin type.
        gateway.sendSpinRequest(
                gameState.getTotalBet(),
                1,
                gameState.getLineMask(),
                gameState.getSpinType()
        );
        return true;
    }

    @Override
    public void onFling() {
        // A fling spins only in manual play: not in free spins, autoplay, an active or uncollected
        // bonus, or while a race-triggering result is shown.
        if (gameState.getSpinType() != SpinType.FREE &&
                !bets.isActive() && !bonus.isActive()
                && !bonus.isAwaitingCollect()
                && !(state == SpinState.SHOWING_RESULT && gameState.getSpinResult().getFeatureInfo().isBonusTriggered())) {
            startSpin();
        }
    }

    @Override
    public void onItemPicked(int reelIndex) {
        GameSounds.getInstance().playReelStop();
    }

    @Override
    public void onLastPicked() {

        // Runs when the last reel stops: the win is credited and the round reported to regulation
        // before anything is presented.
        SpinResult result = gameState.getSpinResult();
        regulation.applyBalanceChange(result.getWin());
        regulation.onRoundEnd(result.getWin(), false);
        this.setState(SpinState.SHOWING_RESULT);

        if (result.getFeatureInfo().isBonusTriggered() || gameState.getSpinResult().getScatter().isTriggered()) {
            GameSounds.getInstance().playBonusTrigger();
        }

        // Spins with no win and no race trigger skip presentation and resolve at once; a scatter
        // alone still reaches the pick through resolveRound.
        if (result.getWin() > 0 || result.getFeatureInfo().isBonusTriggered()) {
            // This popup gets no follow-up callback; continuation of the round is driven by
            // presentResult.
            presentBonusResult(result, null);
            presentResult(result);
        } else {
            this.resolveRound();
        }
    }

    private void presentResult(SpinResult result) {
        // A plain manual regular result resolves the round immediately and shows its lines without
        // a callback; autoplay, free spins or features wait for the presentation to finish through
        // ResolveRoundCallback.
        if (!bets.isActive() && !result.getFeatureInfo().isBonusTriggered() && !gameState.getSpinResult().getScatter().isTriggered()
                && gameState.getSpinType() == SpinType.REGULAR) {
            resolveRound();
            resultPresenter.handleInput(result, null);
        } else {
            resultPresenter.handleInput(result, new ResolveRoundCallback(this));
        }
    }

    final void resolveRound() {
        // Spin types other than REGULAR and FREE fall through without any action.
        if (gameState.getSpinType() == SpinType.REGULAR) {
            resolveRegularSpin();
        } else if (gameState.getSpinType() == SpinType.FREE) {
            resolveFreeSpin();
        }
    }

    private void resolveRegularSpin() {
        // The spin is counted toward the autoplay run before the next step is chosen.
        if (bets.isActive()) {
            bets.onSpin();
        }
        // A feature waits two seconds before StartRaceTask opens it, and until-feature autoplay
        // stops here.
        if (gameState.getSpinResult().getFeatureInfo().isBonusTriggered() || gameState.getSpinResult().getScatter().isTriggered()) {
            resultPresenter.update();
            if (bets.getMode().isUntilFeature()) {
                bets.stop();
            }
            Timer.schedule(new StartRaceTask(this), 2);
        } else if (bets.isActive()) {
            resultPresenter.update();
            Timer.schedule(new SpinCheckTask(this), 0.5f);
        } else {
            gameView.showSpinState();
            setState(SpinState.BETTING);
        }
    }

    private void resolveFreeSpin() {
        resultPresenter.update();
        // With no free spins left the spin stats summary is shown and the end sound plays;
        // otherwise the next free spin starts after half a second.
        if (gameState.getSpinStats().getFreeSpins() == 0) {
            gameView.showPayline(gameState.getSpinStats());
            GameSounds.getInstance().playFreeSpinsEnd();
        } else {
            Timer.schedule(new SpinLaterTask(this), 0.5f);
        }
    }

    final void startRace() {
        // A refused zero-amount check disposes autoplay and the HUD before the race is requested.
        if (!regulation.allowBet(0)) {
            onDispose();
        }

        gateway.sendBonusChoice("click2start", 1, "fdt_race", 0);

        // RaceStartCallback runs once the feature presentation has finished.
        resultPresenter.playResult(
                gameState.getSpinResult().getFeatureInfo(),
                new RaceStartCallback(this));
    }

    final void startPick() {
        // When the race is also triggered the option names both features, "fdt_pick,fdt_race".
        gateway.sendBonusChoice(
                "click2start",
                1,
                gameState.getSpinResult().getFeatureInfo().isBonusTriggered() ? "fdt_pick,fdt_race" : "fdt_pick",
                0);
        resultPresenter.playBonus(gameState.getSpinResult().getScatter(), new PickCallback(this));
    }

    @Override
    public void setWinAmount(int animalId) {
        gateway.sendBonusChoice("fdt_race", 0, "", animalId);
        GameSounds.getInstance().playRaceSelect();
    }

    @Override
    public void setSpinsLeft(int animalId) {
        // Set before the request so isReadyToPlay and initGame hold off until
        // ResultAcknowledgeCallback clears it.
        bonus.setAwaitingCollect();
        gateway.sendBonusChoice("pick", 0, "", animalId);
    }

    @Override
    public void resetReels() {

        // Credits the bonus total to the balance and shows it, then presents it against the total
        // bet; dismissal continues in ResultAcknowledgeCallback.
        regulation.applyBalanceChange(bonus.getTotal());
        regulation.onLoss(bonus.getTotal());
        this.view.updateBalance(regulation.getBalance());

        ResultAcknowledgeCallback next = new ResultAcknowledgeCallback(this);

        presentBonusResult(new SpinDurationEvent(bonus.getTotal(), gameState.getTotalBet()), next);
    }

    /**
     * Reached from onBetChanged: sends the invalid_game_name choice, shows current spin stats,
     * enters free spins and calls startSpin one second later.
     */
    public void handleInvalidGame() {
        GameSounds.getInstance().playFeaturePendingSound();
        gateway.sendBonusChoice("click2start", 1, "invalid_game_name", 0);
        gameView.applyResult(gameState.getSpinStats());
        gameState.enterFreeSpins();
        Timer.schedule(new SpinRetryTask(this), 1);
    }

    private void presentBonusResult(
            WinResult result,
            PopupCallback next) {

        // The sound level is the win divided by the bet amount, truncated to int, e.g. 250 over 50
        // gives level 5.
        GameSounds.getInstance().playWin((int) (result.getWin() / getBetAmount()));
        this.view.updateWin(result.getWin());

        // Big and regular wins get their own popups, which run next when done; with neither, next
        // runs at once unless it is null.
        if (result.isBigWin()) {
            gameSession.scheduleRequest(result.getWin(), next);
        } else if (result.isRegularWin()) {
            gameSession.scheduleSpinResult(result.getWin(), next);
        } else if (next != null) {
            next.onDone();
        }
    }

    @Override
    public void initGame() {
        // While a pick bonus awaits collect, balance updates are held back.
        if (bonus.isAwaitingCollect()) {
            return;
        }
        // SPINNING needs no case because setState already shows the debited balance.
        switch (state) {
            case BETTING:
                this.view.updateBalance(regulation.getBalance());
                break;
            case SHOWING_RESULT:
                this.view.updateBalance(regulation.getBalance());
                break;
        }
    }

    public void refreshView() {
        // Keeps the base bet amount in step with gameState; setState debits this amount on regular
        // spins.
        super.setBetAmount(gameState.getTotalBet());
        gameView.sendBet(gameState.getBet(), gameState.getTotalBet(), gameState.getLineCount());
    }

    @Override
    public void release() {
        // The listener is removed before the base class release runs.
        gateway.removeListener(clientListener);
        super.release();
    }

    @Override
    public boolean isReadyToPlay() {
        // Fun mode is always ready; otherwise play waits for no free spin, no spin in flight, no
        // bonus activity and no race-triggering result.
        return this.funMode
                || (gameState.getSpinType() != SpinType.FREE
                && state != SpinState.SPINNING
                && !bonus.isActive()
                && !bonus.isAwaitingCollect()
                && !(state == SpinState.SHOWING_RESULT && gameState.getSpinResult().getFeatureInfo().isBonusTriggered()));
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder serviceBinder) {
        super.onServiceConnected(name, serviceBinder);
        // The binder must be a GatewayBinder; gateway stays null until this runs.
        gateway = ((GatewayBinder) serviceBinder).getSlotsService();
        gateway.addListener(clientListener);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        super.onServiceDisconnected(name);
        gateway.removeListener(clientListener);
    }

    final void resetAfterError() {
        // After a spin error the reels stop, the spin state is shown, state returns to BETTING and
        // autoplay ends.
        gameView.stopReels();
        gameView.showSpinState();
        setState(SpinState.BETTING);
        bets.stop();
    }

    public void setState(SpinState newState) {
        // The new state is stored before its side effects, so initGame and isReadyToPlay already
        // see it.
        this.state = newState;
        switch (newState) {
            case BETTING:
                initGame();
                break;
            case SPINNING:
                this.view.updateWin(0l);
                resultPresenter.update();
                reelView.clear();
                // Only regular spins debit, e.g. balance 1000 and bet 50 shows 950 at once and
                // applies -50; the win is credited later in onLastPicked.
                if (gameState.getSpinType() == SpinType.REGULAR) {
                    this.view.updateBalance(regulation.getBalance() - betAmount);
                    regulation.applyBalanceChange(-betAmount);
                }
                break;
            case SHOWING_RESULT:
                initGame();
                // In free spins the spinning indicator stays on while spins remain.
                if (gameState.getSpinType() == SpinType.FREE) {
                    gameView.setSpinning(gameState.getSpinStats().getFreeSpins() > 0);
                }
                break;
        }
        // Regulation is told play may continue whenever the new state allows it.
        if (isReadyToPlay()) {
            regulation.canPlay();
        }
    }

    public GameConfig getBetModel() {
        return betModel;
    }

    public int[][] getGrid() {
        return gameState.getActiveReels();
    }

    public List getRegulationItems() {
        return this.regulation.getGameList();
    }
}
