/*
 * Declares the gameplay commands a client can issue (open, close, place bets, load results, save
 * state) and the listener registration for the resulting events.
 */
package com.bralevo.nativecasino.opengateway.service.gameplay;

public interface GameControllerApi 
{    
    void addListener(GameEventListener gameEventListener);
    
    void removeListener(GameEventListener gameEventListener);

    void openGame(java.lang.String gameId, int roundId);

    void closeGame(java.lang.String gameId, long clientRoundId);

    void placeBets(java.lang.String gameId, long roundId, java.lang.String userBets, double clientRoundId);

    void loadResults(java.lang.String gameId, long roundId);

    void saveState(java.lang.String gameId, long roundId, java.lang.String[] customStates, java.lang.String[] customStateValues);

}
