/*
 * Fallback regulation that Regulation.create picks for any type without its own strategy. It keeps
 * the balance as a plain field, lets every bet through, and ignores gateway attach, detach and
 * balance changes.
 */
package com.bralevo.nativecasino.regulation;

import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;

class DefaultStrategy extends Regulation {
    long balance = 0;

    DefaultStrategy(GameController controller) {
        super(controller);
    }

    @Override
    public void attach(GatewayBinder s) {

    }

    @Override
    public void detach() {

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
}
