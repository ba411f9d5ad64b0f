/*
 * Controller for one blackjack table. It places bets and sends player actions to the gateway
 * blackjack service, and tracks the round phase in a GameState. It keeps the shown balance, credit
 * and win in step with the regulation balance. Service replies arrive through a GameStateListener
 * registered in onGameLoaded, which updates state and forwards cards to the GameCallbacks marker.
 * onServiceConnected must run before onGameLoaded, because onGameLoaded registers the listener on
 * the service obtained there.
 */
package com.bralevo.nativecasino.game.blackjack;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.GameView;
import com.bralevo.nativecasino.common.game.Marker;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.lobby.games.GameRepository;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.blackjack.BlackjackApi;
import com.bralevo.nativecasino.opengateway.service.blackjack.BlackjackListener;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard.PTCCardValueType;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.BlackjackActionType;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.Iterator;
import java.util.List;

public class BlackjackGame extends GameController {

    private GameState state;
    GameCallbacks roundHandler;
    private BlackjackApi gameService;
    /**
     * Last stake dealt, kept so that a new round can re-deal the same bet; GameStateListener also
     * rebuilds it from a restored total.
     */
    long pendingBet = 0;
    private boolean actionLocked = false;
    /**
     * Index of the last action sent, or endActionIndex right after a deal; onSuspend reads it. It
     * starts at -1 before any deal.
     */
    private int pendingActionIndex = -1;
    private int endActionIndex = 13;
    private BlackjackListener stateListener = new GameStateListener(this);

    public BlackjackGame(Context context, GameView view, ViewController viewController, NativeGame gameDescription, boolean freeMode,
                         GameBettingInfo bettingInfo, boolean realMode, GameRepository gameRepository) {
        super(context, view, gameDescription, freeMode, bettingInfo, viewController, realMode, gameRepository);
        setState(GameState.BETTING);
        setRoundStarted(false);
    }

    @Override
    public void onGameLoaded(Marker marker, NativeGame gameDescription) {
        roundHandler = (GameCallbacks) marker;
        gameService.addListener(stateListener);
        regulation.onGameSelected(gameDescription);
        super.onGameLoaded(marker, gameDescription);
        loadingIndicator.pause();
    }

    /**
     * Returns true only when a bet was placed and dealt. A zero bet does nothing, and a bet
     * outside the table limits is replaced by the minimum bet with nothing sent. On success the
     * bet goes out as the first of five slots, then deal is sent and the stake is taken off the
     * local balance.
     */
    public boolean deal() {
        boolean dealt = false;
        CoreUtils.logMessage(null, "deal " + betAmount);
        if (betAmount != 0) {
            pendingBet = betAmount;
            long[] bets = new long[5];
            bets[0] = betAmount;
            if (!canDeal()) {
                roundHandler.setBet(bettingInfo.getLimits().getMinBet());
            } else {
                setState(GameState.PLAYING);
                gameService.placeBet(bets);
                gameService.deal();
                regulation.applyBalanceChange(-betAmount);
                // Marks that no player action has been sent since this deal.
                pendingActionIndex = endActionIndex;
                dealt = true;
            }
        }
        return dealt;
    }

    /**
     * Checks the remembered stake, not betAmount. With a balance of 100 and limits of 1 to 500, a
     * pendingBet of 50 passes while 150 fails on balance.
     */
    public boolean isBetValid() {
        return regulation.getBalance() >= pendingBet && pendingBet >= bettingInfo.getLimits().getMinBet() && pendingBet <= bettingInfo.getLimits().getMaxBet();
    }

    public boolean canDeal() {
        long[] bets = new long[5];
        bets[0] = betAmount;
        return fitsLimits(bets);
    }

    @Override
    public void release() {
        gameService.removeListener(stateListener);
        super.release();
    }

    @Override
    public void setBetAmount(long betAmount) {
        // Bet changes are ignored once the round is finishing, showing results or finished.
        if (state == GameState.BETTING || state == GameState.PLAYING) {
            super.setBetAmount(betAmount);
            initGame();
        }
    }

    public void setRoundStarted(boolean started) {
        // Starting re-deals the remembered stake, while stopping clears both the stake and the
        // remembered bet. Either way the credit shows the new betAmount and the win is reset to 0.
        if (started) {
            setState(GameState.BETTING);
            betAmount = pendingBet;
            initGame();
            deal();
        } else {
            betAmount = 0;
            pendingBet = 0;
            setState(GameState.BETTING);
        }
        view.updateCredit(betAmount);
        view.updateWin(0);
    }

    public void performAction(BlackjackActionType actionType) {
        if (state == GameState.PLAYING) {
            // Standing while insurance is offered moves the round to FINISHING before the stand is
            // sent.
            if (actionType == BlackjackActionType.Stand && roundHandler.isInsuranceOffered()) {
                setState(GameState.FINISHING);
            }
            // Declining insurance is handled locally by showing results; it is never sent to the
            // service or recorded as the pending action.
            if (actionType == BlackjackActionType.DeclineInsurance) {
                roundHandler.showRoundResults();
            } else {
                pendingActionIndex = actionType.getValue();
                gameService.sendAction(actionType);
            }
            // The confirmation sound plays for every action accepted in PLAYING.
            BlackjackSoundManager.getInstance().playActionConfirmed();
        }
    }

    public long getCreditBalance() {
        return regulation.getBalance();
    }

    // True for a pair, or for two cards both valued ten or above.
    public boolean isLowTwoCardHand(List list) {
        boolean isLow;
        if (list.size() != 2) {
            isLow = false;
        } else if (((PTCCard) list.get(0)).getPtcCardValueType().getValue() == ((PTCCard) list.get(1)).getPtcCardValueType().getValue()) {
            isLow = true;
        } else {
            Iterator iterator = list.iterator();
            do {
                if (!iterator.hasNext()) {
                    return true;
                }
            } while (((PTCCard) iterator.next()).getPtcCardValueType().getValue() >= PTCCardValueType.PTCCardValueType10.getValue());
            return false;
        }
        return isLow;
    }

    @Override
    public void onSuspend() {
        // If the suspend comes right after a deal, the table is reset and the round cleared.
        // Otherwise a pending Insurance, Double or Split is sent to the service again, and any
        // other action is left alone.
        if (pendingActionIndex == endActionIndex) {
            roundHandler.onTableReset();
            setRoundStarted(false);
        } else {
            BlackjackActionType actionType = BlackjackActionType.byIndex(pendingActionIndex);
            if (actionType == BlackjackActionType.Insurance
                    || actionType == BlackjackActionType.Double
                    || actionType == BlackjackActionType.Split) {
                gameService.sendAction(actionType);
            }
        }
    }

    public boolean isAce(PTCCard card) {
        return card.getPtcCardValueType() == PTCCardValueType.PTCCardValueTypeAce;
    }

    public GameState getState() {
        return state;
    }

    public void setState(GameState state) {
        this.state = state;
        if (state.equals(GameState.ROUND_FINISHED)) {
            regulation.onResume();
        }
        // roundHandler is null until onGameLoaded, including during the setState call in the
        // constructor. After that, every state change refreshes the insurance offer.
        if (roundHandler != null) {
            roundHandler.showInsuranceOffer();
        }
    }

    public void showResult(HandScore score, Participant participant) {
        // The score is locked only in FINISHING. For the dealer in that state, the round's total
        // payout is also shown and credited, and the score sound is delayed by 0.5 seconds; in
        // every other case it plays at once.
        float delay = 0;
        if (state == GameState.FINISHING) {
            score.lock();
        }
        if (state == GameState.FINISHING && participant == Participant.DEALER) {
            long reg = roundHandler.getRoundResult().getTotalPayout();
            view.updateWin(reg);
            regulation.applyBalanceChange(reg);
            delay = 0.5f;
        }
        Timer.schedule(new HandResultTask(this, score), delay);
    }

    public void resetRound() {
        loadingIndicator.resume();
        roundHandler.clearTable();
    }

    @Override
    public void initGame() {
        // BETTING shows the balance minus the unsent stake (a balance of 100 with a bet of 10
        // shows 90) because deal has not yet debited it. FINISHING leaves the display unchanged.
        switch (state) {
            case BETTING:
                view.updateBalance(regulation.getBalance() - betAmount);
                break;
            case PLAYING:
            case SHOWING_RESULT:
            case ROUND_FINISHED:
                view.updateBalance(regulation.getBalance());
                break;
            default:
                break;
        }
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        super.onServiceConnected(componentName, iBinder);
        gameService = ((GatewayBinder) iBinder).getBlackjackService();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        gameService.removeListener(stateListener);
    }

    @Override
    public boolean isReadyToPlay() {
        // Fun mode is always ready; otherwise the game is not ready while in PLAYING.
        return funMode || state != GameState.PLAYING;
    }

    /** True while a stake is on the table. */
    public boolean hasActiveBet() {
        return betAmount != 0;
    }

    public long getPendingBet() {
        return pendingBet;
    }

    public void adjustCredit(long amount) {
        regulation.applyBalanceChange(amount);
    }

    public void setActionLocked(boolean locked) {
        actionLocked = locked;
    }

    public boolean isActionLocked() {
        return actionLocked;
    }
}
