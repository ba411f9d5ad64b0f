/*
 * Implements BlackjackApi by forwarding bets, deals and player actions to the CoreWrapper and
 * keeping listeners in a dispatcher it owns. Commands return nothing; results come back only when
 * the dispatcher's dispatch methods are called.
 */
package com.bralevo.nativecasino.opengateway.service.blackjack;

import com.bralevo.nativecasino.opengateway.service.core.CoreWrapper;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.BlackjackActionType;

public class BlackjackController implements BlackjackApi {

    private CoreWrapper core;
    private BlackjackEventDispatcher dispatcher;

    public BlackjackController(CoreWrapper core) {
        this.dispatcher = new BlackjackEventDispatcher();
        this.core = core;
    }

    public BlackjackEventDispatcher getDispatcher() {
        return dispatcher;
    }

    @Override
    public void addListener(BlackjackListener listener) {
        dispatcher.addListener(listener);
    }

    @Override
    public void removeListener(BlackjackListener listener) {
        dispatcher.removeListener(listener);
    }

    @Override
    public void placeBet(long[] bets) {
        core.blackjackBet(bets);
    }

    @Override
    public void deal() {
        core.blackjackDeal();
    }

    @Override
    public void sendAction(BlackjackActionType action) {
        // core receives action.getValue(), not the action itself; a null action throws
        // NullPointerException before core is reached.
        core.blackjackInput(action.getValue());
    }
}
