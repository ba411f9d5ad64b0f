/*
 * Applies the gateway's Italian table replies to the shared fields of an ItalianStrategy, and each
 * handler first cancels the pending timeout. A login reply fills the codes and, on the first login
 * only, opens the cashier. A completed money transaction stores the new codes, runs the waiting
 * action and starts the game. A bring-money error shows a message and still runs the waiting
 * action.
 */
package com.bralevo.nativecasino.regulation;

import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.opengateway.service.core.shared.italianregulation.ItalianRegulationLoginResponseInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.italianregulation.ItalianRegulationTableBalanceResponseInfo;
import com.bralevo.nativecasino.opengateway.service.messages.italianregulation.BonusListener;

class ItalianStrategyListener implements BonusListener {
    final ItalianStrategy strategy;

    ItalianStrategyListener(ItalianStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void onLoginResponse(ItalianRegulationLoginResponseInfo message) {
        strategy.cancelTimeout();

        // A null aamsCode means no login has been handled yet, so this must be read before the
        // code is overwritten below.
        boolean newPlayer = strategy.aamsCode == null;

        strategy.aamsCode = message.getTransactionInfo().getAamsCode();
        strategy.totalTransferAmount = message.getTransactionInfo().getTotalTransferAmountInCents();
        strategy.ropDate = message.getTransactionInfo().getRopDate();

        // A non-empty ropCode already held is kept; the reply's code only fills an empty one and
        // is then stored through the view. getRopCode must be non-null, since isEmpty is called on
        // it.
        if ((strategy.ropCode == null || strategy.ropCode.isEmpty()) && !message.getTransactionInfo().getRopCode().isEmpty()) {
            strategy.ropCode = message.getTransactionInfo().getRopCode();
            strategy.controller.getView().storeRopCode(strategy.aamsCode, strategy.ropCode);
        }

        strategy.tableSessionCode = message.getTableSessionCode();

        if (newPlayer) {
            strategy.controller.getView().setCodeTexts(strategy.aamsCode, strategy.ropCode, strategy.ropDate);
            strategy.openCashier();
        }
    }

    @Override
    public void onTableBalanceResponse(ItalianRegulationTableBalanceResponseInfo message) {
        strategy.cancelTimeout();

        strategy.balance = message.getBalance();
    }

    @Override
    public void onTableMoneyTransaction(String aamsCode, String ropCode, String date, long totalTransferAmount) {
        strategy.cancelTimeout();

        strategy.totalTransferAmount = totalTransferAmount;

        strategy.controller.getView().storeRopCode(aamsCode, ropCode);
        strategy.ropCode = ropCode;
        strategy.aamsCode = aamsCode;
        strategy.ropDate = date;

        strategy.controller.getView().setCodeTexts(strategy.aamsCode, ropCode, date);

        // The action runs before initGame and is cleared after it runs, so a later reply does not
        // run it again.
        if (strategy.pendingAction != null) {
            strategy.pendingAction.run();
            strategy.pendingAction = null;
        }

        strategy.controller.initGame();
    }

    @Override
    public void onBringMoneyError(int requestProtocolId, String gameId, int errorCode, String errorMessage) {
        strategy.cancelTimeout();

        // Error 108 shows a message carrying the pending amount formatted as money; any other code
        // shows its plain error.
        if (errorCode == 108) {
            strategy.controller.getView().showErrorWithArgs(errorCode,
                    new String[]{MoneyFormatter.getInstance().format(strategy.pendingAmount)});
        } else {
            strategy.controller.getView().showErrorCode(errorCode);
        }

        // The waiting action runs after an error just as it does after success.
        if (strategy.pendingAction != null) {
            strategy.pendingAction.run();
            strategy.pendingAction = null;
        }
    }
}
