/*
 * Spain regulation. In slots games the player must set a session bet limit, time limit and
 * notification interval before play can continue, and the strategy tracks them during play. Bets
 * pass through canBet and applyBalanceChange, and a libGDX timer task adds one second to
 * elapsedTime on each tick. canPlay or the timer stops play when a limit is hit, and non-slots
 * games pass every check. onGameSelected must run first, because currentGame starts null. A local
 * SET_SELF_EXCLUSION broadcast supplies a period that is submitted when a limit is reached.
 */
package com.bralevo.nativecasino.regulation;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.lobby.games.GameCategory;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListenerAdapter;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingService;

public class SpainStrategy extends Regulation {
    private final Context appContext;
    private ResponsibleGamblingService sessionService;
    long balance = 0;
    NativeGame currentGame;

    boolean sessionLimitsActive;
    long betLimit;
    long timeLimit;
    long notificationInterval;

    /**
     * Bet total counted against betLimit. applyBalanceChange subtracts the delta, so a 100 bet
     * (delta -100) raises it by 100 and a win lowers it.
     */
    private long remainingBet;
    long elapsedTime;
    private long totalLoss;
    private long totalWin;

    private boolean limitReached;
    int notificationCount;
    private Timer.Task sessionTimerTask;

    private String selfExclusionPeriod = null;
    boolean excluded = false;
    private ResponsibleGamblingListenerAdapter exclusionListener = new SelfExclusionListener(this);

    SpainStrategy(GameController controller) {
        super(controller);
        // The controller's callback must be a Context, or this cast throws. The Context is needed
        // for the local broadcast registration, which detach undoes.
        appContext = (Context) controller.getCallback();

        LocalBroadcastManager.getInstance(appContext).registerReceiver(this, new IntentFilter("SET_SELF_EXCLUSION"));
    }

    @Override
    public void attach(GatewayBinder s) {
        sessionService = s.getResponsibleGamblingService();
        sessionService.addListener(exclusionListener);
    }

    @Override
    public void detach() {
        sessionService.removeListener(exclusionListener);
        if (sessionTimerTask != null) {
            sessionTimerTask.cancel();
        }

        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(this);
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
        // Non-slots games are never limited. In slots a bet fits only if the counted total plus
        // the bet stays within betLimit; for example, a total of 400, a bet of 100 and a limit of
        // 500 passes.
        return !currentGame.getCategory().equals(GameCategory.Slots) || remainingBet + bet <= betLimit;
    }

    @Override
    public void applyBalanceChange(long mountainsDelta) {
        // Losses and wins are kept as separate positive totals for the session summary, whatever
        // the game category.
        totalLoss += mountainsDelta < 0 ? Math.abs(mountainsDelta) : 0;
        totalWin += mountainsDelta > 0 ? mountainsDelta : 0;

        if (currentGame.getCategory().equals(GameCategory.Slots)) {
            remainingBet -= mountainsDelta;

            updateSessionInfo();
        }
    }

    @Override
    public void onGameSelected(NativeGame selectedGame) {
        currentGame = selectedGame;

        sessionService.requestDepositLimits();
    }

    @Override
    public boolean allowWin(long winAmount) {
        if (!currentGame.getCategory().equals(GameCategory.Slots)) {
            return true;
        }

        if (!sessionLimitsActive) {
            requestSessionInfo();
            return false;
        } else if (remainingBet + winAmount > betLimit) {
            showMessage(I18nManager.getInstance().translate("bet_would_exceed_bet_limit"));

            return false;
        } else {
            return canPlay();
        }
    }

    @Override
    public boolean canPlay() {
        if (!currentGame.getCategory().equals(GameCategory.Slots)) {
            return true;
        }

        if (!sessionLimitsActive) {
            return false;
        } else if (remainingBet == betLimit) {
            handleBetLimitReached();

            return false;
        } else if (timeLimit <= elapsedTime) {
            handleTimeLimitReached();
            return false;
        } else {
            checkTimeNotification();
            return true;
        }
    }

    @Override
    public Intent createSummaryIntent() {
        Intent intent = new Intent();

        if (currentGame.getCategory().equals(GameCategory.Slots) && !excluded) {
            intent.putExtra("spainSessionSummaryKey", new SessionSummaryInfo(totalLoss, totalWin));
        }

        return intent;
    }

    final void checkTimeNotification() {
        // Integer division counts whole intervals passed. With an interval of 600 and elapsedTime
        // 1250, the result is 2, which beats notificationCount 1 and sends a notice. A
        // notificationInterval of 0 would throw ArithmeticException.
        if (elapsedTime / notificationInterval > notificationCount) {
            sendTimeNotification();
        }
    }

    final void requestSessionInfo() {
        controller.getView().showRgLimits(balance, new SpainSessionStartCallback(this));
    }

    private void handleBetLimitReached() {
        // Acts only while the controller is ready to play. It disposes the game, submits the
        // self-exclusion period if one arrived by broadcast, and shows the limit dialog, whose
        // dismissal rechecks the balance.
        if (controller.isReadyToPlay() && !limitReached) {
            controller.onDispose();
            controller.getCallback().dismissDialog();

            if (selfExclusionPeriod != null) {
                sessionService.submitLimitChange(selfExclusionPeriod, null, "casino", 0,
                        null, null);
            }

            controller.getCallback().showDialogWithListener(
                    I18nManager.getInstance().translate("maximum_session_bet_limit_reached"),
                    new SpainLimitCallback(this));

            limitReached = true;
        }
    }

    final void handleTimeLimitReached() {
        // Same steps as the bet-limit handler, but with the time-limit message; SpainTimerTask
        // also calls this once time runs out.
        if (controller.isReadyToPlay() && !limitReached) {
            controller.onDispose();
            controller.getCallback().dismissDialog();

            if (selfExclusionPeriod != null) {
                sessionService.submitLimitChange(selfExclusionPeriod, null, "casino", 0,
                        null, null);
            }

            controller.getCallback().showDialogWithListener(
                    I18nManager.getInstance().translate("maximum_session_time_limit_reached"),
                    new SpainTimeLimitCallback(this));

            limitReached = true;
        }
    }

    private void sendTimeNotification() {
        if (controller.isReadyToPlay()) {
            controller.getCallback().dismissDialog();
            controller.getCallback().showInfoDialog(I18nManager.getInstance().format("time_spent_notification",
                    new Object[]{String.valueOf(elapsedTime / notificationInterval * notificationInterval / 60)}));

            // Recording the interval count stops the same notice from repeating each second. The
            // count is not updated while the controller is not ready, so the next tick tries
            // again.
            notificationCount = (int) (elapsedTime / notificationInterval);
        }
    }

    private void showMessage(String message) {
        controller.getCallback().dismissDialog();
        controller.getCallback().showInfoDialog(message);
    }

    final void updateSessionInfo() {
        controller.getView().showLimitationPanel(betLimit - remainingBet, timeLimit - elapsedTime);
    }

    final void startTimer() {
        // Cancels any running timer first, so a new limit choice never leaves two tasks counting.
        if (sessionTimerTask != null) {
            sessionTimerTask.cancel();
        }
        sessionTimerTask = Timer.schedule(new SpainTimerTask(this), 0, 1);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("SET_SELF_EXCLUSION")) {
            selfExclusionPeriod = intent.getStringExtra("PERIOD");
        }
    }
}
