/*
 * UK regulation, which tracks autoplay net spend, largest win, jackpot and counted rounds.
 * allowBet refuses a bet with a message once a loss limit, single-win limit or jackpot condition
 * is met, and refuses silently after 100 counted rounds. A reality check waiting in
 * pendingTransactionId is shown at the next pause, resume or round end, and the game is disposed
 * first. Settling shows a lobby dialog instead of pausing.
 */
package com.bralevo.nativecasino.regulation;

import java.util.List;

import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.model.AutoPlayMode;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListenerAdapter;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingService;

public class UkStrategy extends Regulation {
    ResponsibleGamblingService sessionService;
    String pendingTransactionId = null;
    String pendingTransactionCode = null;
    long balance = 0;
    /**
     * Net autoplay spend: an allowed bet adds to it and a round-end win subtracts, so a bet of 100
     * followed by a win of 30 leaves 70.
     */
    long netResult;
    long maxWin;
    long lossLimit;
    long singleWinLimit;
    int roundCount;
    boolean jackpotWon;
    private long lastBet;
    boolean singleWinLimitSet;
    boolean jackpotEnabled;
    private ResponsibleGamblingListenerAdapter sessionListener = new StrategyListener(this);
    final UkSession regulation = new UkSession(this);

    UkStrategy(GameController controller) {
        super(controller);
    }

    @Override
    public void attach(GatewayBinder s) {
        sessionService = s.getResponsibleGamblingService();
        sessionService.addListener(sessionListener);
    }

    @Override
    public void detach() {
        sessionService.removeListener(sessionListener);
    }

    @Override
    public void setBalance(long balance) {
        this.balance = balance;
    }

    @Override
    public long getBalance() {
        return balance;
    }

    @Override
    public boolean canBet(long bet) {
        return true;
    }

    @Override
    public void applyBalanceChange(long mountainsDelta) {
    }

    @Override
    public void onPause() {
        // The waiting reality check is shown once and then cleared; the same steps run on resume
        // and at round end.
        if (pendingTransactionId != null) {
            sendPendingTransaction(false, pendingTransactionId, pendingTransactionCode);
            pendingTransactionId = null;
            pendingTransactionCode = null;
        }
    }

    @Override
    public void onResume() {
        if (pendingTransactionId != null) {
            sendPendingTransaction(false, pendingTransactionId, pendingTransactionCode);
            pendingTransactionId = null;
            pendingTransactionCode = null;
        }
    }

    final void sendPendingTransaction(final boolean b, String transactionId, String text) {
        // Disposes the game before showing the reality check text; ResetCallback receives the
        // transaction id and the flag.
        controller.onDispose();
        controller.getView().showRealityCheck(text, new ResetCallback(this, transactionId, b));
    }

    @Override
    public List getGameList() {
        return AutoPlayMode.fixedModes();
    }

    @Override
    public AutoPlayMode getGameType() {
        return AutoPlayMode.maxMode();
    }

    @Override
    public void onSettled(long winAmount, boolean canPlay) {
        controller.getView().showLobbyDialog(winAmount, canPlay, new SessionCallback(this));
    }

    @Override
    public void onRoundEnd(long winAmount, boolean jackpot) {
        // A win lowers the net result and may raise maxWin, and jackpotWon stays true once it is
        // set.
        netResult -= winAmount;
        maxWin = Math.max(winAmount, maxWin);
        jackpotWon = (jackpotWon || jackpot);

        // lastBet keeps the last allowed bet, so once any bet has been allowed, every later round
        // end counts.
        if (lastBet > 0) {
            roundCount += 1;
        }

        if (pendingTransactionId != null) {
            sendPendingTransaction(false, pendingTransactionId, pendingTransactionCode);
            pendingTransactionId = null;
            pendingTransactionCode = null;
        }
    }

    @Override
    public void onLoss(long amount) {
        netResult -= amount;
        maxWin += amount;
    }

    @Override
    public boolean allowBet(long isAutoplay) {
        // After 100 counted rounds, every bet is refused without a message.
        if (roundCount < 100) {
            // Checks run in order, and the first match shows its message and refuses the bet. The
            // first check is the loss limit (e.g. net 450 plus a bet of 100 exceeds a limit of
            // 500). Then come the single-win limit with a jackpot, the single-win limit alone, and
            // the jackpot alone.
            if (netResult + isAutoplay > lossLimit) {
                controller.getCallback().showMessageDialog(null,
                        I18nManager.getInstance().translate("Autoplay_loss_limit_reached"));
            } else if (singleWinLimitSet && maxWin > singleWinLimit && jackpotEnabled && jackpotWon) {
                controller.getCallback().showMessageDialog(null,
                        I18nManager.getInstance().format("Autoplay_jackpot_won_and_singe_win_limit_reached",
                                new Object[]{MoneyFormatter.getInstance().format(singleWinLimit)}));
            } else if (singleWinLimitSet && maxWin > singleWinLimit) {
                controller.getCallback().showMessageDialog(null,
                        I18nManager.getInstance().format("Autoplay_single_win_limit_reached",
                                new Object[]{MoneyFormatter.getInstance().format(singleWinLimit)}));
            } else if (jackpotEnabled && jackpotWon) {
                controller.getCallback().showMessageDialog(null,
                        I18nManager.getInstance().translate("Autoplay_jackpot_won"));
            } else {
                // Only an allowed bet is recorded; it adds to the net result and becomes lastBet.
                lastBet = isAutoplay;
                netResult += isAutoplay;

                return true;
            }
        }

        return false;
    }
}
