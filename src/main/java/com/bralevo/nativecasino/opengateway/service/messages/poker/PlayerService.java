/*
 * Player actions for a poker game, namely choosing a hand, dealing, finishing with discards,
 * double-up and collecting winnings, plus PlayerListener registration.
 */
package com.bralevo.nativecasino.opengateway.service.messages.poker;

public interface PlayerService {
    void selectHand(int handIdx);

    void dealJob(long extGameId, int gameType);

    void finishDeal(boolean[] discardedCards);

    void doubleUp(boolean enabled);

    void selectDoubleUpCard(int card);

    void collectWin();

    void addListener(PlayerListener guiListener);

    void removeListener(PlayerListener guiListener);
}
