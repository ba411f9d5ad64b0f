/*
 * Runs one Hold'em table. It takes bets from the chip panel, sends deal, call and fold requests to
 * the Hold'em service, and reacts to table animation events. Stakes live in a BetTracker shared
 * with the RoundResolver. The RoundState field decides which actions apply: betting, playing after
 * the deal, finishing after a raise, or showing the result. Service replies arrive through a
 * DealResponseListener, which is registered once the service binds. The balance is charged when
 * bets or a raise are placed and credited with the payout in settleRound.
 */
package com.bralevo.nativecasino.game.holdem.round;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.GameView;
import com.bralevo.nativecasino.common.game.Marker;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.common.chipselection.BetCallback;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.holdem.table.HoldemSounds;
import com.bralevo.nativecasino.game.holdem.table.TablePanel;
import com.bralevo.nativecasino.game.holdem.table.TableScreen;
import com.bralevo.nativecasino.game.actionbar.ActionHandler;
import com.bralevo.nativecasino.game.table.animation.AnimationListener;
import com.bralevo.nativecasino.game.table.animation.CardModel;
import com.bralevo.nativecasino.game.animation.actions.MoveAction;
import com.bralevo.nativecasino.game.animation.actions.SpinAction;
import com.bralevo.nativecasino.jackpot.cache.CoinJackpot;
import com.bralevo.nativecasino.lobby.games.GameRepository;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;
import com.bralevo.nativecasino.opengateway.service.messages.holdem.HoldemApi;
import com.bralevo.nativecasino.opengateway.service.messages.holdem.HoldemListener;

import java.util.LinkedList;

public class HoldemGame extends GameController implements BetCallback, AnimationListener, ActionHandler {

    TablePanel view;

    TableScreen session;

    private HoldemApi dealService;

    /**
     * Chips added during betting, newest last, so that undo can pop them; the list is cleared when
     * bets are placed.
     */
    private LinkedList betHistory = new LinkedList();

    private HoldemListener dealListener;

    private RoundState state;

    BetTracker bets;

    RoundResolver resolver;

    /**
     * True from sending a raise call until its game-finish reply arrives; while it is set,
     * onSuspend sends the call again.
     */
    boolean finishPending;

    /**
     * Set, like pendingDouble, when repeat or double is chosen while a result is showing; both are
     * consumed in onStandFinished once the table is cleared.
     */
    private boolean pendingRestore;

    private boolean pendingDouble;

    public HoldemGame(final Context context, final GameView view, final ViewController callback,
                      final NativeGame game, final boolean fun, final GameBettingInfo configuration,
                      final boolean regulated, GameRepository gameRepository) {
        super(context, view, game, fun, configuration, callback, regulated, gameRepository);
        finishPending = false;
        dealListener = new DealResponseListener(this);
        state = RoundState.BETTING;
        bets = new BetTracker();
        // The resolver reads this same tracker, so payouts use the stakes that are live at
        // settlement, raise included.
        resolver = new RoundResolver(bets);
    }

    public BetTracker getBets() {
        return bets;
    }

    @Override
    public void onGameLoaded(final Marker marker, final NativeGame game) {
        super.onGameLoaded(marker, game);
        session = (TableScreen) marker;
        view = session.getTableView();
        regulation.onGameSelected(game);
        getView().updateCredit(0L);
        getView().updateWin(0L);
    }

    @Override
    public void onNewRound() {
        setState(RoundState.BETTING);
        bets.clearBets();
        getView().updateWin(0L);
        this.view.resetForNewRound();
        session.getTableState().startDealing();
    }

    @Override
    public void onRestoreBets() {
        // While betting, the saved stakes are placed at once. While a result is showing, the table
        // is cleared first and the bets are placed later, in onStandFinished. In any other state
        // nothing happens.
        if (state == RoundState.BETTING) {
            bets.restoreSavedBets();
            getView().updateWin(0L);
            this.view.continueBetting(bets.getAnteBet(), bets.getAABet());
            placeBets();
        } else if (state == RoundState.SHOWING_RESULT) {
            getView().updateWin(0L);
            this.view.resetForNewRound();
            pendingRestore = true;
            session.getTableState().startDealing();
        }
    }

    @Override
    public void onDoubleBets() {
        if (state == RoundState.BETTING) {
            bets.doubleBets();
            getView().updateWin(0L);
            this.view.continueBetting(bets.getAnteBet(), bets.getAABet());
            placeBets();
        } else if (state == RoundState.SHOWING_RESULT) {
            getView().updateWin(0L);
            this.view.resetForNewRound();
            pendingDouble = true;
            session.getTableState().startDealing();
        }
    }

    @Override
    public void onUndoLastBet() {
        // Pops the newest chip and passes its stored values back to the view. Once the history is
        // empty, even if it already was, the display is reset through initGame and the bet amount
        // is set to zero.
        if (!betHistory.isEmpty()) {
            final CoinJackpot top = (CoinJackpot) betHistory.pollLast();
            view.applyBetAmount(top.getCoinSize(), top.getJackpot());
        }
        if (betHistory.isEmpty()) {
            initGame();
            setBetAmount(0L);
        }
    }

    @Override
    public void onCardsDealt() {
        view.resetRound();
    }

    @Override
    public void onDealConfirmed() {
        placeBets();
    }

    @Override
    public void onCancelRound() {
        view.refreshCardPanel();
        dealService.fold();
    }

    @Override
    public void onRaise() {
        // A raise costs twice the ante, so an ante of 10 needs a balance of at least 20. Otherwise
        // the insufficient-funds message is shown and nothing changes.
        if ((getBalance()) < (2 * bets.getAnteBet())) {
            reset();
        } else {
            setState(RoundState.FINISHING);
            bets.placeRaiseBet();
            setBetAmount(bets.getTotalBet());
            // The displayed balance is worked out before regulation deducts the raise, so it
            // already shows the balance after the raise.
            getView().updateBalance(regulation.getBalance() - bets.getRaiseBet());
            regulation.applyBalanceChange(-bets.getRaiseBet());
            this.view.placeRaiseBet(bets.getRaiseBet());
            dealService.call();
            finishPending = true;
        }

    }

    @Override
    public void release() {
        super.release();
        dealService.removeListener(dealListener);
    }

    @Override
    public void initGame() {
        // While betting, the stake has not been deducted yet, so the display subtracts the pending
        // bet amount. In PLAYING and SHOWING_RESULT it has already been deducted, and FINISHING
        // leaves the display unchanged.
        switch (state) {
            case BETTING:
                getView().updateBalance((regulation.getBalance() - betAmount));
                break;
            case PLAYING:
            case SHOWING_RESULT:
                getView().updateBalance(regulation.getBalance());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isReadyToPlay() {
        // && binds tighter than ||, so fun mode is always ready; otherwise the game is ready in
        // every state except PLAYING and FINISHING.
        return funMode || state != RoundState.PLAYING && state != RoundState.FINISHING;
    }

    @Override
    public long getBalance() {
        return regulation.getBalance();
    }

    @Override
    public long amountAt(final int position) {
        return getMaxBetLimit();
    }

    public long getMinBetFor(final int position) {
        // The AA bet is optional, with a minimum of 0; every other position, the ante included,
        // must reach the table minimum.
        return position == BetPosition.AABet.getIndex() ? 0 : getMinBetLimit();
    }

    @Override
    public void onTotalChanged(final long total, final int position) {
        CoreUtils.logMessage(TAG, "betChanged bet = " + total + " position = " + position);
        // Chip changes are applied only during betting. The controls get whether any bet exists,
        // whether the ante is positive, and the repeat and double flags.
        if (state == RoundState.BETTING) {
            bets.setBet(total, position);
            super.setBetAmount(bets.getTotalBet());
            initGame();
            this.view.setControls(bets.getTotalBet() != 0, bets.getAnteBet() > 0, canRepeatBets(), canDoubleBets());
        }
    }

    @Override
    public void setLimit(final int position) {
        session.getActivity().showErrorMessage(502, new String[]{MoneyFormatter.getInstance().format(getMaxBetLimit())});
    }

    @Override
    public void reset() {
        callback.showInsufficientFunds();
    }

    @Override
    public void setEnabled(final boolean enabled) {
        callback.showBelowMinimumStake(enabled);
    }

    @Override
    public void post(final Runnable runnable) {
        callback.showYesNoDialog(I18nManager.getInstance().translate("Warning"), I18nManager.getInstance().translate("Low_balance_warning_message"),
                I18nManager.getInstance().translate("Yes"), I18nManager.getInstance().translate("No"), runnable);
    }

    @Override
    public void onBetAdded(final long coin, final int betPosition) {
        betHistory.add(new CoinJackpot(betPosition, coin));
    }

    private void placeBets() {
        // Only the ante is checked against the minimum; an ante below it shows error 503 with that
        // minimum, and nothing is sent.
        if (bets.getAnteBet() < getMinBetFor(BetPosition.AnteBet.getIndex())) {
            session.getActivity().showErrorMessage(503, new String[]{MoneyFormatter.getInstance().format(getMinBetFor(BetPosition.AnteBet.getIndex()))});
        } else {
            setState(RoundState.PLAYING);
            betHistory.clear();
            // Saves the stakes so that repeat and double can rebuild them for the next round.
            bets.saveBets();
            this.view.lockBets();
            // The whole stake is deducted before dealing, so an ante of 10 and an AA of 5 take 15.
            regulation.applyBalanceChange(-bets.getTotalBet());
            dealService.deal(bets.getAnteBet(), bets.getAABet());
        }
    }

    final void showPlayerInitialHand() {
        view.onCardDealt(resolver.getPlayerInitialHand());
    }

    private void revealResult() {
        settleRound();
    }

    private void showPlayerFinalHand() {
        view.onHandUpdated(resolver.getPlayerFinalHand());
    }

    final void settleRound() {
        final RoundOutcome o = resolver.getOutcome();
        // The payout already includes the returned stakes and is credited in full; a zero outcome
        // leaves the balance as it was.
        regulation.applyBalanceChange(o.getTotalPayout());
        setState(RoundState.SHOWING_RESULT);
        view.showRoundResult(o, resolver.getDealerFinalHand(), canRepeatBets(), canDoubleBets());
        regulation.onResume();
        getView().updateWin(o.getTotalPayout());
        // With a bet amount of 30, a payout of 210 or more goes to updateChipPanel, a payout from
        // 31 to 209 goes to update, and 30 or less goes to neither.
        if (o.getTotalPayout() >= 7 * getBetAmount()) {
            session.updateChipPanel(o.getTotalPayout());
        } else if (o.getTotalPayout() > getBetAmount()) {
            session.update(o.getTotalPayout());
        }
        initGame();
    }

    final boolean canRepeatBets() {
        // The saved ante plus AA must fit within the table maximum, and the balance must also
        // cover a later raise of twice the ante. An ante of 10 and an AA of 5 need 15 within the
        // maximum and a balance of at least 35.
        final long regularBet = bets.getSavedAnteBet() + bets.getSavedAABet();
        final long doubledBet = 3 * bets.getSavedAnteBet() + bets.getSavedAABet();
        return regularBet <= getMaxBetLimit() && doubledBet <= regulation.getBalance()
                && bets.getSavedAnteBet() >= getMinBetFor(BetPosition.AnteBet.getIndex());
    }

    final boolean canDoubleBets() {
        // The same checks for doubled stakes: an ante of 10 and an AA of 5 become 20 and 10, so 30
        // must fit within the maximum and the balance must cover 70, which includes a raise of 40.
        final long regularBet = 2 * bets.getSavedAnteBet() + 2 * bets.getSavedAABet();
        final long doubledBet = 6 * bets.getSavedAnteBet() + 2 * bets.getSavedAABet();
        return regularBet <= getMaxBetLimit() && doubledBet <= regulation.getBalance()
                && 2 * bets.getSavedAnteBet() >= getMinBetFor(BetPosition.AnteBet.getIndex());
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder bind) {
        super.onServiceConnected(name, bind);
        // The binder must be a GatewayBinder; dealService stays null until this runs.
        dealService = ((GatewayBinder) bind).getHoldemService();
        dealService.addListener(dealListener);
    }

    @Override
    public void onServiceDisconnected(final ComponentName componentname) {
        super.onServiceDisconnected(componentname);
        dealService.removeListener(dealListener);
    }

    @Override
    public void onStepCompleted(final CardModel card, final Class aClass) {
        // && binds tighter than ||, so the slide sound plays for any spin step, or for a move step
        // whose card model holds no card.
        if (aClass == SpinAction.class || aClass == MoveAction.class && card.getCard() == null) {
            HoldemSounds.getInstance().playCardSlide();
        }
    }

    @Override
    public void onStepFinished(final Class finishedAnimation) {

    }

    @Override
    public void onDealFinished() {
        CoreUtils.logMessage(TAG, "dealAnimationFinished");
    }

    @Override
    public void onSuspend() {
        if (finishPending) {
            dealService.call();
        }
    }

    @Override
    public void onHoldFinished() {
        CoreUtils.logMessage(TAG, "dealerCardsFliped");
        revealResult();
    }

    @Override
    public void onHitFinished() {
        CoreUtils.logMessage(TAG, "flopCardsAdded");
        showPlayerFinalHand();
        // Reveals the dealer one second after the player's final hand is shown; libGDX Timer
        // delays are given in seconds.
        Timer.schedule(new DelayedSessionTask(this), 1);
    }

    @Override
    public void onStandFinished() {
        CoreUtils.logMessage(TAG, "cardsRemoved");
        // A pending double wins over a pending restore when both are set, because setDoubled
        // receives pendingDouble; either way both flags are cleared before the bets are placed.
        if (pendingRestore || pendingDouble) {
            bets.setDoubled(pendingDouble);
            pendingRestore = false;
            pendingDouble = false;
            super.setBetAmount(bets.getTotalBet());
            getView().updateBalance(regulation.getBalance() - betAmount);
            this.view.continueBetting(bets.getAnteBet(), bets.getAABet());
            placeBets();
        } else {
            // With no pending repeat or double, betting opens again, with the repeat and double
            // buttons enabled as far as the saved stakes allow.
            view.startBetting(canRepeatBets(), canDoubleBets());
        }
    }

    void setState(final RoundState roundstate) {
        state = roundstate;
    }

}
