/*
 * Drives one slot game screen. It connects the loaded reel, table and betting views to a slot
 * gateway service, turns player input into spin requests, and plays each server result back
 * through animations, win popups and balance updates. Gateway events arrive in gatewayListener,
 * and those that touch views or roundState (the model of reels, bets and free spins) are posted to
 * the libGDX render thread. The shared phase field gates every action: tryStartSpin does nothing
 * while SPINNING, and setPhase debits regular bets and refreshes the balance display. After a
 * spin, showResult leads to runPostSpinFlow, which branches into a regular ending and a free-spin
 * ending. Either ending can chain the next spin on a Timer, while SpinResultGenerator runs the
 * jackpot presentation and ColiseumBonusHandler the bonus stone.
 */
package com.bralevo.nativecasino.game.coliseum;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.GameView;
import com.bralevo.nativecasino.common.game.Marker;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;
import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.game.bonus.carousel.CarouselListener;
import com.bralevo.nativecasino.game.model.AutoPlay;
import com.bralevo.nativecasino.game.model.AutoPlayMode;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.bralevo.nativecasino.game.model.WinResult;
import com.bralevo.nativecasino.game.core.state.BaseGameScreen;
import com.bralevo.nativecasino.game.core.state.GamePhase;
import com.bralevo.nativecasino.game.core.state.StateCallback;
import com.bralevo.nativecasino.game.gladiator.FreeSpinsSpin;
import com.bralevo.nativecasino.game.gladiator.GladiatorConfig;
import com.bralevo.nativecasino.game.gladiator.GladiatorSymbol;
import com.bralevo.nativecasino.game.gladiator2.GameStage;
import com.bralevo.nativecasino.game.gladiator2.ReelEventListener;
import com.bralevo.nativecasino.game.gladiator2.SoundManager;
import com.bralevo.nativecasino.game.gladiator2.TableScreen;
import com.bralevo.nativecasino.jackpot.cache.JackpotUpdateProvider;
import com.bralevo.nativecasino.lobby.games.GameRepository;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.jackpot.JackpotUpdateValue;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;
import com.bralevo.nativecasino.opengateway.service.events.LoggingSlotListener;
import com.bralevo.nativecasino.opengateway.service.events.SlotGameController;
import com.bralevo.nativecasino.opengateway.service.events.SlotListener;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * As the ReelEventListener handed to SpinResultGenerator, this screen gets onSpinStopped when the
 * jackpot presentation retreats.
 */
public class SpinController extends BaseGameScreen implements ReelEventListener, CarouselListener {

    /**
     * Reel viewport of the loaded TableScreen. It is null until onGameLoaded, and showJackpot
     * checks for that.
     */
    GameStage reelView;
    private TableScreen slotModel;
    SlotGameController gateway;
    private AutoPlay betManager;
    /**
     * Coliseum bonus handler; it also supplies the symbols and counts that bonus and free-spin
     * runs start with.
     */
    ColiseumBonusHandler roundHandler;
    /**
     * Model of the current round: spin type, reels, bet, line mask, results and free-spin counts.
     * It is created in the constructor, so it exists before any view is loaded.
     */
    FreeSpinsSpin roundState;
    /**
     * Jackpot presentation driver. While its isActive is true, swipes and isReadyToPlay refuse a
     * new game.
     */
    SpinResultGenerator resultGenerator;
    ReelAnimator reelAnimator;
    private JackpotUpdateProvider jackpotCache2 = new JackpotUpdateProvider();

    /**
     * Receives slot service events. It is registered in onServiceConnected and removed in release
     * and in onServiceDisconnected.
     */
    private SlotListener gatewayListener = new LoggingSlotListener() {

        @Override
        public void onGladiatorBonus(long bonusStart1, long bonusStart2, long bonusStart3) {
            super.onGladiatorBonus(bonusStart1, bonusStart2, bonusStart3);
            resultGenerator.generateReels(bonusStart1, bonusStart2, bonusStart3);
        }

        @Override
        public void onGladiatorJackpotBonus(ArrayList symbols, ArrayList reels, long jackpot) {
            super.onGladiatorJackpotBonus(symbols, reels, jackpot);
            resultGenerator.generateFreeSpins(symbols, reels, jackpot);
        }

        @Override
        public void onSpinResponse(long bet, final ArrayList reels) {
            Gdx.app.postRunnable(new Runnable() {
                public void run() {
                    // roundState parses the reels first, because animate and updateReelsFromIds
                    // both read getReelResults. For free spins, the remaining-spin display is then
                    // rescheduled and a new free-spin trigger is checked.
                    roundState.spin(reels);
                    reelAnimator.animate(roundState.getReelResults(), roundState.getSpinType() == SpinType.FREE);
                    reelView.updateReelsFromIds(roundState.getReelResults());
                    if (roundState.getSpinType() == SpinType.FREE) {
                        reelView.scheduleReelUpdate(roundState.getSpinStats().getFreeSpins());
                        roundState.checkFreeSpinTrigger();
                    }
                }
            });
        }

        @Override
        public void onSpinError(int status, String type, int extra1, String extra2) {
            CoreUtils.logMessage(SpinController.TAG, "onSpinError " + status + " " + type + " " + extra1 + " " + extra2);
            handleServiceError(extra1);
            onSpinErrorRecovery();
        }

        @Override
        public void onGladiatorColiseumBonus(final int level, final int symbolId, final int freeSpins) {
            super.onGladiatorColiseumBonus(level, symbolId, freeSpins);
            // the stone turns on the render thread, like the restored round below
            Gdx.app.postRunnable(new Runnable() {
                public void run() {
                    roundHandler.spinStone(level, symbolId, freeSpins);
                }
            });
        }

        @Override
        public void onGladiatorColiseumBonusError() {
            super.onGladiatorColiseumBonusError();
        }

        @Override
        public void onGladiatorColiseumBonusFinish(final int[] values) {
            super.onGladiatorColiseumBonusFinish(values);
            Gdx.app.postRunnable(new Runnable() {
                public void run() {
                    roundHandler.onResult(values);
                }
            });
        }

        @Override
        public void onGladiatorJackpotClientState(final ArrayList reels0, final int s0, final int s1, final ArrayList reels1, final int s2, final int s3, final ArrayList reels2, final int s4, final int s5, final int s6, final int s7, final String s8, final int s9, final int s10, final ArrayList reels3, final ArrayList reels4) {
            super.onGladiatorJackpotClientState(reels0, s0, s1, reels1, s2, s3, reels2, s4, s5, s6, s7, s8, s9, s10, reels3, reels4);
            Gdx.app.postRunnable(new Runnable() {
                public void run() {
                    // a negative first entry means no bonus presentation is pending
                    boolean b0 = !(reels3.size() > 0 && (Integer) reels3.get(0) < 0);
                    // Any positive s0 is treated as free spins to resume.
                    boolean b1 = s0 > 0;
                    roundHandler.onBonusResult(s9, s10, reels4);
                    if (b1 && s7 == 1) {
                        roundState.enterFreeSpins();
                    }
                    roundState.spin(reels0);
                    roundState.setLineMaskAndBet(reels1, s1);
                    refreshReels();
                    reelView.startReelSpin(roundState.getReelResults());
                    if (b0) {
                        // The presentation uses the restored total bet as its coin value.
                        resultGenerator.start(roundState.getTotalBet());
                    }
                    if (b1) {
                        // With s7 equal to 0, the gateway is told to spin before free spins
                        // resume. With s7 equal to 1, free-spin mode was already entered above.
                        if (s7 == 0) {
                            gateway.spin();
                        }
                        roundState.enterFreeSpins();
                        roundState.startFreeSpins(s0, s2, s3, s5, roundHandler.getFirstSymbol(), roundHandler.getSecondSymbol());
                        reelView.showBonusResult(roundState.getSpinStats(), roundHandler.getFirstSymbol(), roundHandler.getSecondSymbol());
                        state.activate();
                        // While a jackpot presentation runs, no free spin is scheduled here;
                        // otherwise the next one starts after one second.
                        if (!b0) {
                            Timer.schedule(new Timer.Task() {
                                @Override
                                public void run() {
                                    tryStartSpin();
                                }
                            }, 1.0f);
                        }
                    }
                    ready = false;
                }
            });
        }
    };
    private GameConfig gameInfo = new GladiatorConfig();

    public SpinController(Context context, GameView view, ViewController controller, NativeGame game, boolean sessionFreePlay, GameBettingInfo config, boolean swipeEnabled, GameRepository gameService) {
        super(context, view, controller, game, sessionFreePlay, config, swipeEnabled, gameService);
        // Field initializers run after the super constructor returns and before this body, so
        // gameInfo is already set when roundState is built.
        roundState = new FreeSpinsSpin(gameInfo, config.getCoinSizes());
    }

    @Override
    public void onGameLoaded(Marker cartridge, NativeGame game) {
        super.onGameLoaded(cartridge, game);
        regulation.onGameSelected(game);
        slotModel = (TableScreen) cartridge;
        reelView = slotModel.getViewport();
        model = slotModel.getBackground();
        // state is created before reelAnimator, which receives it cast to ColiseumGame. Later
        // casts of state in this class rely on it having that type.
        state = new ColiseumGame(model, slotModel.getBettingView(), reelView.getReelRenderer());
        betManager = new AutoPlay();
        // Both helpers take the gateway reference held at this moment. SpinResultGenerator keeps
        // it in a field, so the service must already be connected for its calls to reach it.
        roundHandler = new ColiseumBonusHandler(this, gateway, slotModel.getTableLayer(), gameInfo);
        resultGenerator = new SpinResultGenerator(gateway, this, reelView.getPaylineView());
        reelAnimator = new ReelAnimator(reelView, (ColiseumGame) state);
        view.updateBetPerHand(0);
        view.updateWin(0);
        refreshReels();
        // Fun mode has no live jackpot feed, so a fixed map is built for this game.
        // readJackpotValue finds the entry by game id and parses the value under key "100" as
        // 100000. showJackpot then passes that value to the reel view and to the generator as its
        // max payout.
        if (funMode) {
            List<JackpotUpdateValue> updates = new ArrayList<JackpotUpdateValue>();
            HashMap<String, String> jackpotInfo = new HashMap<String, String>();
            jackpotInfo.put("100", "100000");
            updates.add(new JackpotUpdateValue(game.getId(), jackpotInfo));
            showJackpot(updates);
        } else {
            showJackpot(SessionManager.getInstance().getGameList());
        }
    }

    @Override
    public void onSpinStart() {
        SoundManager.getInstance().playClick();
        roundState.increaseLines();
        refreshReels();
        model.markRecent(roundState.getLineCount());
    }

    @Override
    public void onSpinEnd() {
        SoundManager.getInstance().playClick();
        roundState.nextBet();
        refreshReels();
    }

    @Override
    public void onAutoSpinStart() {
        SoundManager.getInstance().playClick();
        int prevCount = roundState.getLineCount();
        roundState.selectMaxBet();
        refreshReels();
        if (prevCount != roundState.getLineCount()) {
            model.markRecent(roundState.getLineCount());
        }
    }

    @Override
    public void onAutoSpinEnd() {
        if (roundState.getSpinType() != SpinType.FREE) {
            SoundManager.getInstance().playClick();
            tryStartSpin();
        }
    }

    @Override
    public void setViewContext(AutoPlayMode context) {
        if (roundState.getSpinType() != SpinType.FREE) {
            SoundManager.getInstance().playClick();
            betManager.start(context);
            regulation.onSettled(roundState.getTotalBet(), gameInfo.hasSpecialRule());
        }
    }

    @Override
    public void onPause() {
        if (tryStartSpin()) {
            reelView.setBonusEffectVisible(true);
        }
    }

    @Override
    public void onDispose() {
        betManager.stop();
        reelView.setBonusEffectVisible(false);
        reelView.showBonusIntro();
    }

    /**
     * Stops autoplay on a user action. It returns early during free spins, when autoplay is off,
     * and while a scatter result is shown, because && binds tighter than ||. Otherwise reel stop
     * stays enabled only while a spin is in progress.
     */
    public void refreshSpinControls() {
        if (roundState.getSpinType() == SpinType.FREE || !betManager.isActive() || phase == GamePhase.SHOWING_RESULT && roundState.getSpinResult().getScatter().isScatter()) {
            return;
        }
        reelView.setBonusEffectVisible(false);
        betManager.stop();
        reelView.setReelStopEnabled(phase == GamePhase.SPINNING);
    }

    @Override
    public void onBetChanged() {
    }

    @Override
    public void onBalanceChanged() {
        roundState.checkFreeSpinsEnd();
        setPhase(GamePhase.BETTING);
        slotModel.hideMessage();
        reelView.showBonusOutro();
        if (betManager.isActive() && tryStartSpin()) {
            reelView.setBonusEffectVisible(true);
        }
    }

    /**
     * Single entry point for sending a spin, and it returns false without side effects while
     * SPINNING. Free spins and respins cost nothing and skip every check. A paid spin is refused,
     * in this order, by the autoplay bet limit (only while autoplay runs), the win limit, a
     * balance below the minimum bet, and a balance smaller than the total bet. Every refusal stops
     * autoplay, returns to BETTING and disables reel stop.
     */
    final boolean tryStartSpin() {
        if (phase == GamePhase.SPINNING) {
            return false;
        }
        SpinType spinType = roundState.getSpinType();
        long betAmount = spinType == SpinType.FREE || spinType == SpinType.RESPIN ? 0 : roundState.getTotalBet();
        if (spinType != SpinType.FREE && spinType != SpinType.RESPIN && betManager.isActive() && !regulation.allowBet(betAmount)) {
            onDispose();
            setPhase(GamePhase.BETTING);
            reelView.setReelStopEnabled(false);
            return false;
        }
        if (spinType != SpinType.FREE && spinType != SpinType.RESPIN) {
            if (!regulation.allowWin(betAmount)) {
                onDispose();
                setPhase(GamePhase.BETTING);
                reelView.setReelStopEnabled(false);
                return false;
            }
            if (regulation.getBalance() < roundState.getBetSelector().getMinBet()) {
                callback.showBelowMinimumStake(true);
                onDispose();
                setPhase(GamePhase.BETTING);
                reelView.setReelStopEnabled(false);
                return false;
            }
            // Example: a balance of 50 with a minimum bet of 10 passes the check above, but with a
            // total bet of 100, 50 - 100 is negative, so insufficient funds is shown.
            if (regulation.getBalance() - betAmount < 0) {
                callback.showInsufficientFunds();
                onDispose();
                setPhase(GamePhase.BETTING);
                reelView.setReelStopEnabled(false);
                return false;
            }
        }
        // The phase is set before the request goes out. That way setPhase debits a regular bet,
        // and a second spin cannot start while the response is pending.
        setPhase(GamePhase.SPINNING);
        SoundManager.getInstance().playReelSpin();
        reelView.stopReelsAndSpin();
        // The request always carries getTotalBet; the zero amount above applies only to the
        // checks.
        gateway.sendSpinRequest(roundState.getTotalBet(), 1, roundState.getLineMask(), roundState.getSpinType());
        return true;
    }

    @Override
    public void onFling() {
        if (roundState.getSpinType() != SpinType.FREE && !betManager.isActive() && !resultGenerator.isActive() && (phase != GamePhase.SHOWING_RESULT || !roundState.getSpinResult().getScatter().isScatter())) {
            tryStartSpin();
        }
    }

    @Override
    public void onItemPicked(int index) {
        SoundManager.getInstance().playReelStop();
        reelAnimator.updateStake(index);
    }

    @Override
    public void onLastPicked() {
        SoundManager.getInstance().stopReelSpin();
        if (roundState.hasWilds()) {
            resultGenerator.start(roundState.getTotalBet());
        } else {
            showResult(roundState.getSpinResult(), false);
        }
    }

    /**
     * Credits the win, records the round end and enters SHOWING_RESULT before the post-spin
     * handling. freeGame is true only when the jackpot presentation revealed all top symbols.
     */
    private void showResult(SpinResult result, boolean freeGame) {
        regulation.applyBalanceChange(result.getWin());
        regulation.onRoundEnd(result.getWin(), freeGame);
        setPhase(GamePhase.SHOWING_RESULT);
        playWinAnimation(result, null);
        finishResult(result);
    }

    private void finishResult(SpinResult outcome) {
        // A manual regular spin without a scatter continues at once, and the state's presentation
        // runs with no callback. With autoplay, a scatter or a non-regular spin, the code waits
        // for the state to finish before runPostSpinFlow.
        if (!betManager.isActive() && !outcome.getScatter().isScatter() && roundState.getSpinType() == SpinType.REGULAR) {
            runPostSpinFlow();
            state.handleInput(outcome, null);
        } else {
            state.handleInput(outcome, new StateCallback() {
                public void onDone() {
                    runPostSpinFlow();
                }
            });
        }
    }

    /**
     * Only REGULAR and FREE spins have a follow-up here; any other type, such as RESPIN, stops at
     * this point.
     */
    final void runPostSpinFlow() {
        if (roundState.getSpinType() == SpinType.REGULAR) {
            finishRegularSpin();
        } else if (roundState.getSpinType() == SpinType.FREE) {
            finishFreeSpin();
        }
    }

    private void finishRegularSpin() {
        if (betManager.isActive()) {
            betManager.onSpin();
            // Autoplay in until-feature mode stops once wilds appear.
            if (roundState.hasWilds() && betManager.getMode().isUntilFeature()) {
                betManager.stop();
            }
        }
        // A scatter starts the coliseum bonus after two seconds and stops until-feature autoplay.
        // Otherwise autoplay chains the next spin after half a second, and a manual spin returns
        // to BETTING.
        if (roundState.getSpinResult().getScatter().isScatter()) {
            state.update();
            if (betManager.getMode().isUntilFeature()) {
                betManager.stop();
            }
            Timer.schedule(new Timer.Task() {
                public void run() {
                    resetRoundHandler();
                }
            }, 2.0f);
        } else if (betManager.isActive()) {
            state.update();
            Timer.schedule(new Timer.Task() {
                public void run() {
                    tryStartSpin();
                }
            }, 0.5f);
        } else {
            reelView.startSpinAnimation();
            setPhase(GamePhase.BETTING);
        }
    }

    /**
     * Without a bonus trigger, the free spin ends normally. With one, the trigger animation runs
     * first; then the remaining count is refreshed and the extra outcome is played.
     */
    private void finishFreeSpin() {
        state.update();
        if (roundState.getBonusTrigger() == null) {
            endSpin();
        } else {
            ((ColiseumGame) state).start(roundState.getBonusTrigger(), new StateCallback() {
                public void onDone() {
                    reelView.scheduleReelUpdate(roundState.getSpinStats().getFreeSpins());
                    requestSpinOutcome();
                }
            });
        }
    }

    /**
     * A zero evaluated win skips the expanding-reels animation. Any other win plays it and then
     * the recap.
     */
    final void requestSpinOutcome() {
        if (roundState.getEvaluatedResult().getWin() == 0) {
            endSpin();
        } else {
            reelView.startReels(roundState.getReelResults(), roundHandler.getFirstSymbol(), roundState.getExpandingReels(), new StateCallback() {
                public void onDone() {
                    startSpinRecap();
                }
            });
        }
    }

    /**
     * Credits the evaluated win on its own and also adds it to the spin result, so the popup shows
     * the spin's total so far. endSpin follows once the instant animation is done.
     */
    final void startSpinRecap() {
        SpinResult evaluated = roundState.getEvaluatedResult();
        regulation.applyBalanceChange(evaluated.getWin());
        regulation.onLoss(evaluated.getWin());
        SpinResult spinResult = roundState.getSpinResult();
        spinResult.accumulateWin(evaluated.getWin());
        playWinAnimation(spinResult, null);
        ((ColiseumGame) state).playInstant(roundState.getEvaluatedResult(), new StateCallback() {
            @Override
            public void onDone() {
                endSpin();
            }
        });
    }

    final void endSpin() {
        // At zero remaining spins, the run ends with the summary message, which onBalanceChanged
        // hides. Otherwise the next free spin is requested after half a second.
        if (roundState.getSpinStats().getFreeSpins() == 0) {
            state.deactivate();
            slotModel.showMessage(roundState.getSpinStats());
        } else {
            Timer.schedule(new Timer.Task() {
                public void run() {
                    tryStartSpin();
                }
            }, 0.5f);
        }
    }

    final void resetRoundHandler() {
        roundHandler.start();
    }

    @Override
    public void onSpinStarted() {
        sendSpinFinish();
    }

    @Override
    public void onSpinStopped() {
        SpinResult result = roundState.getSpinResult();
        result.addWin(resultGenerator.getTotalWin());
        showResult(result, resultGenerator.isAllTopSymbols());
    }

    /**
     * Tells the gateway to spin and seeds the bonus run with the counts and symbols from
     * roundHandler. The state is activated and the first spin follows after one second.
     */
    private void sendSpinFinish() {
        gateway.spin();
        roundState.startBaseSpin(roundHandler.getCountA(), roundHandler.getCountB(), roundHandler.getFirstSymbol(), roundHandler.getSecondSymbol());
        reelView.showBonusResult(roundState.getSpinStats(), roundHandler.getFirstSymbol(), roundHandler.getSecondSymbol());
        state.activate();
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                tryStartSpin();
            }
        }, 1.0f);
    }


    /**
     * Big and regular wins show their popups with the callback. With no win, a given callback is
     * called at once, so the caller's chain still continues.
     */
    private void playWinAnimation(WinResult result, PopupCallback callback) {
        view.updateWin(result.getWin());
        if (result.isBigWin()) {
            slotModel.scheduleLoad(result.getWin(), callback);
        } else if (result.isRegularWin()) {
            slotModel.scheduleShow(result.getWin(), callback);
        } else if (callback != null) {
            callback.onDone();
        }
    }

    /**
     * Ignores updates before onGameLoaded has set reelView, and any value of zero or below,
     * including the -1 from readJackpotValue.
     */
    private void showJackpot(List<JackpotUpdateValue> updates) {
        if (reelView != null && updates != null) {
            long jackpot = readJackpotValue(updates);
            if (jackpot > 0) {
                reelView.setJackpotValue(jackpot, roundState.isFreeSpin());
                // The same value caps the presentation's total when all top symbols appear.
                resultGenerator.setMaxPayout(jackpot);
            }
        }
    }

    /**
     * Uses the first update whose game name equals this game's id, and an empty value map yields
     * -1. A map without key "100" passes null to Long.parseLong, and that null or a non-numeric
     * value throws NumberFormatException.
     */
    private long readJackpotValue(List<JackpotUpdateValue> updates) {
        long jackpot;
        for (JackpotUpdateValue update : updates) {
            if (update.getGameName().equals(game.getId())) {
                HashMap jackpots = update.getValuesMap();
                jackpot = jackpots.isEmpty() ? -1 : Long.parseLong((String) jackpots.get("100"));
                return jackpot;
            }
        }
        return -1;
    }

    @Override
    public void initGame() {
        switch (phase) {
            case BETTING:
            case SHOWING_RESULT:
                view.updateBalance(regulation.getBalance());
                break;
            default:
                break;
        }
    }

    /**
     * Call this after any roundState bet change: it pushes the total bet to the base screen and
     * updates the bet, total and line display.
     */
    public void refreshReels() {
        super.setBetAmount(roundState.getTotalBet());
        reelView.updateSpinTimer(roundState.getBet(), roundState.getTotalBet(), roundState.getLineCount());
    }

    @Override
    public void release() {
        gateway.removeListener(gatewayListener);
        jackpotApi.removeListener(jackpotListener);
        super.release();
    }

    @Override
    public boolean isReadyToPlay() {
        return funMode || roundState.getSpinType() != SpinType.FREE && phase != GamePhase.SPINNING && !resultGenerator.isActive() && !roundHandler.isActive() && (phase != GamePhase.SHOWING_RESULT || !roundState.getSpinResult().getScatter().isScatter());
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        super.onServiceConnected(name, service);
        gateway = ((GatewayBinder) service).getSlotsService();
        gateway.addListener(gatewayListener);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        super.onServiceDisconnected(name);
        gateway.removeListener(gatewayListener);
        jackpotApi.removeListener(jackpotListener);
    }

    @Override
    public void onJackpotUpdated() {
        if (!funMode) {
            showJackpot(SessionManager.getInstance().getGameList());
        }
    }

    /**
     * Returning to BETTING refreshes the balance, and autoplay stops so it does not keep
     * requesting spins.
     */
    final void onSpinErrorRecovery() {
        reelView.showReelsHint();
        reelView.startSpinAnimation();
        setPhase(GamePhase.BETTING);
        betManager.stop();
    }

    public void setPhase(GamePhase newState) {
        // phase is assigned first, because initGame and isReadyToPlay read it.
        phase = newState;
        switch (newState) {
            case BETTING:
                initGame();
                break;
            case SHOWING_RESULT:
                initGame();
                if (roundState.getSpinType() == SpinType.FREE) {
                    reelView.setReelStopEnabled(roundState.getSpinStats().isBonusActive());
                }
                break;
            case SPINNING:
                view.updateWin(0);
                state.update();
                model.clearSelection();
                if (roundState.getSpinType() == SpinType.REGULAR) {
                    // Only REGULAR spins debit the bet; FREE spins and RESPIN spins leave the
                    // balance untouched. The display shows the reduced balance, and the same
                    // amount is applied to regulation.
                    view.updateBalance(regulation.getBalance() - betAmount);
                    regulation.applyBalanceChange(-betAmount);
                }
                break;
            default:
                break;
        }
        // After every phase change, regulation is told that play is possible whenever
        // isReadyToPlay holds.
        if (isReadyToPlay()) {
            regulation.canPlay();
        }
    }

    public GameConfig getGameInfo() {
        return gameInfo;
    }

    public int[][] getReelGrid() {
        return roundState.getActiveReels();
    }

    /**
     * Only fun mode counts wilds in the given reels; real play always answers false. Three or more
     * wilds give true.
     */
    public boolean hasThreeWilds(ArrayList reels) {
        if (funMode) {
            int[] results = roundState.buildReelResults(reels);
            return roundState.countSymbol(results, GladiatorSymbol.WILD) >= 3;
        }
        return false;
    }

    /**
     * Same check as hasThreeWilds, for scatters.
     */
    public boolean hasThreeScatters(ArrayList reels) {
        if (funMode) {
            int[] results = roundState.buildReelResults(reels);
            return roundState.countSymbol(results, GladiatorSymbol.SCATTER) >= 3;
        }
        return false;
    }
}
