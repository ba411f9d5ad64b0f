/*
 * Italian regulation, where play runs on money brought to a game table through the gateway's bonus
 * service. attach must run before detach or any table request, because tableService is only set
 * there. setBalance only records the amount offered in the cashier dialog; the playable balance
 * comes from table balance replies handled by ItalianStrategyListener and from applyBalanceChange.
 * Each bring-money request arms a 15-second timeout, and any listener reply cancels it.
 */
package com.bralevo.nativecasino.regulation;

import android.os.Handler;

import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.messages.italianregulation.BonusListener;
import com.bralevo.nativecasino.opengateway.service.messages.italianregulation.BonusService;

public class ItalianStrategy extends Regulation {
    static final String TAG = ItalianStrategy.class.getSimpleName();
    public long tableSessionCode;
    long totalTransferAmount;
    String aamsCode = null;
    String ropCode = null;
    String ropDate;
    /**
     * Amount last passed to setBalance; it is shown in the cashier dialog and in the error text
     * for code 108.
     */
    long pendingAmount;
    /**
     * Action held until the bring-money reply arrives; the listener runs it and clears it on both
     * success and error.
     */
    Runnable pendingAction;

    BonusService tableService;
    BonusListener listener = new ItalianStrategyListener(this);
    private Handler handler = new Handler();
    private Runnable timeoutTask;
    long balance;

    ItalianStrategy(GameController controller) {
        super(controller);
    }

    @Override
    public void attach(GatewayBinder s) {
        tableService = s.getBonusService();
        tableService.addListener(listener);
    }

    @Override
    public void detach() {
        tableService.removeListener(listener);

        cancelTimeout();
    }

    @Override
    public void setBalance(long balance) {
        pendingAmount = balance;
    }

    @Override
    public long getBalance() {
        return balance;
    }

    @Override
    public boolean canBet(long bet) {
        return getBalance() >= bet;
    }

    @Override
    public void applyBalanceChange(long mountainsDelta) {
        balance += mountainsDelta;
    }

    @Override
    public void openCashier() {
        controller.getView().showRoundDialog(pendingAmount, totalTransferAmount, aamsCode, ropDate, ropCode,
                new BringToTableCallback(this));
    }

    final void cancelTimeout() {
        if (timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
    }

    final void startTimeout() {
        timeoutTask = new ItalianTimeoutTask(this);
        handler.postDelayed(timeoutTask, 15000);
    }
}
