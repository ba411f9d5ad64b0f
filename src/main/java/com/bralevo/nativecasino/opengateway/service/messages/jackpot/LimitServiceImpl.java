/*
 * Implements HistoryService by forwarding both requests to the core, while listeners live in this
 * instance's LimitState.
 */
package com.bralevo.nativecasino.opengateway.service.messages.jackpot;

import com.bralevo.nativecasino.opengateway.service.core.CoreWrapper;

public class LimitServiceImpl implements HistoryService {
    private LimitState state = new LimitState();
    private CoreWrapper core;

    public LimitServiceImpl(CoreWrapper core) {
        this.core = core;
    }

    /**
     * Returned so that event-producing code can broadcast responses to the listeners registered
     * here.
     */
    public LimitState getState() {
        return this.state;
    }

    @Override
    public void addListener(JackpotListener jackpotListener) {
        state.addListener(jackpotListener);
    }

    @Override
    public void removeListener(JackpotListener jackpotListener) {
        state.removeListener(jackpotListener);
    }

    /**
     * Each call goes straight to the core with no local check, so repeated subscriptions become
     * repeated core calls.
     */
    @Override
    public void subscribeLobbyJackpotUpdates() {
        core.signUpForLobbyProgressiveJackpotUpdates();
    }

    @Override
    public void requestMarvelJackpotGame() {
        core.marvelJackpotGameRequest();
    }
}
