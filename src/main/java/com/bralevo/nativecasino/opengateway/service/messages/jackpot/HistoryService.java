/*
 * Requests a Marvel jackpot game or lobby jackpot updates, and manages JackpotListener
 * subscriptions.
 */
package com.bralevo.nativecasino.opengateway.service.messages.jackpot;

public interface HistoryService {

    void requestMarvelJackpotGame();

    void subscribeLobbyJackpotUpdates();

    void addListener(JackpotListener jackpotListener);
    void removeListener(JackpotListener jackpotListener);
}
