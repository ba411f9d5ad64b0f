/*
 * Callback set for gameplay events. It has success callbacks, error callbacks that carry string
 * error codes and messages, and two game-specific callbacks. Those two deliver a round id with a
 * raw results list, and on open also a raw parameter map.
 */
package com.bralevo.nativecasino.opengateway.service.gameplay;

import java.util.ArrayList;
import java.util.HashMap;

public interface GameEventListener 
{
    void onPlaceBets(double amount, long clientRoundId);
    
    void onPlaceBetsError(String errorCode, String errorMessage);

    void onLoadResultsError(String errorCode, String errorMessage);

    void onSettleBets(String gameId, long clientRoundId);
    
    void onSettleBetsError(String errorCode, String errorMessage);
    
    void onCloseGame();
    
    void onCloseGameError(String errorCode, String errorMessage);
    
    void onOpenGameError(String errorCode, String errorMessage);
    
    void onFootballCarnivalOpenGame(long roundId, ArrayList results, HashMap params);
    
    void onFootballCarnivalLoadResults(long roundId, ArrayList results);
    
    void onSaveState();
    
    void onSaveStateError(String errorCode, String errorMessage);
}
