/*
 * Implements PlayerService by passing every action straight to the core with unchanged arguments,
 * while listeners are stored in this instance's PlayerState.
 */
package com.bralevo.nativecasino.opengateway.service.messages.poker;

import com.bralevo.nativecasino.opengateway.service.core.CoreWrapper;

public class PlayerServiceImpl implements PlayerService {
    private PlayerState state = new PlayerState();
    private CoreWrapper core;

    public PlayerServiceImpl(CoreWrapper core) {
        this.core = core;
    }

    /**
     * Exposes the state so that event-producing code can broadcast responses to the listeners
     * registered here.
     */
    public PlayerState getState() {
        return this.state;
    }

    @Override
    public void addListener(PlayerListener listener) {
        state.addListener(listener);
    }

    @Override
    public void removeListener(PlayerListener listener) {
        state.removeListener(listener);
    }

    @Override
    public void selectHand(int handIdx) {
        core.selectHandJob(handIdx);
    }

    @Override
    public void dealJob(long extGameId, int gameType) {
        core.pokerDealJob(extGameId, gameType);
    }

    @Override
    public void finishDeal(boolean[] discardedCards) {
        // The boolean array is handed to the core without being copied here.
        core.pokerFinishDeal(discardedCards);
    }

    @Override
    public void doubleUp(boolean enabled) {
        // No guard checks the game phase; the order of actions is left to the caller and the core.
        core.pokerDoubleUp(enabled);
    }

    @Override
    public void selectDoubleUpCard(int card) {
        core.pokerSelectDoubleUpCard(card);
    }

    @Override
    public void collectWin() {
        core.collectWin();
    }

}
