/*
 * Implements every GameEventListener callback by writing one log line through
 * CoreUtils.logMessage, with null as its first argument. Each line starts with a fixed event label
 * followed by the callback's arguments, separated by single spaces. Registering it on a controller
 * traces the event flow without changing it.
 */
package com.bralevo.nativecasino.opengateway.service.gameplay;

import java.util.ArrayList;
import java.util.HashMap;

public class GameEventLogger implements GameEventListener
{
    @Override
    public void onPlaceBets(double amount, long roundId)
    {
        // String concatenation formats the double with Java's default rules; for example, amount
        // 2.5 and round 17 log as "onPlaceBets 2.5 17".
        com.bralevo.nativecasino.opengateway.service.log.CoreUtils.logMessage(null, "onPlaceBets " + amount + " " + roundId);
    }

    @Override
    public void onPlaceBetsError(String errorCode, String errorMessage)
    {
        // Error codes and messages are concatenated as given, and a null argument appears as the
        // text null.
        com.bralevo.nativecasino.opengateway.service.log.CoreUtils.logMessage(null, "placeBetsError " + errorCode + " " + errorMessage);
    }
    
    @Override
    public void onLoadResultsError(String errorCode, String errorMessage)
    {
        com.bralevo.nativecasino.opengateway.service.log.CoreUtils.logMessage(null, "loadResultsError " + errorCode + " " + errorMessage);
    }
    
    @Override
    public void onSettleBets(String gameId, long roundId)
    {
        com.bralevo.nativecasino.opengateway.service.log.CoreUtils.logMessage(null, "onSettleBets " + gameId + " " + roundId);
    }

    @Override
    public void onSettleBetsError(String errorCode, String errorMessage)
    {
        com.bralevo.nativecasino.opengateway.service.log.CoreUtils.logMessage(null, "settleBetsError " + errorCode + " " + errorMessage);
    }

    @Override
    public void onCloseGame()
    {
        com.bralevo.nativecasino.opengateway.service.log.CoreUtils.logMessage(null, "onCloseGame");
    }

    @Override
    public void onCloseGameError(String errorCode, String errorMessage)
    {
        com.bralevo.nativecasino.opengateway.service.log.CoreUtils.logMessage(null, "closeGameError " + errorCode + " " + errorMessage);
    }
    
    @Override
    public void onOpenGameError(String errorCode, String errorMessage)
    {
        // The label here is onOpenGameErrorResponse, not the callback's own name, so log searches
        // for this event must use that label.
        com.bralevo.nativecasino.opengateway.service.log.CoreUtils.logMessage(null, "onOpenGameErrorResponse " + errorCode + " " + errorMessage);
    }
    
    @Override
    public void onFootballCarnivalOpenGame(long roundId, ArrayList results, HashMap params)
    {
        // Only roundId and results are logged, and params is left out. results prints through its
        // toString, so a list holding 1 and 2 appears as [1, 2].
        com.bralevo.nativecasino.opengateway.service.log.CoreUtils.logMessage(null, "onFootballCarnivalOpenGame " + roundId + " " + results);        
    }
    
    @Override
    public void onFootballCarnivalLoadResults(long roundId, ArrayList results)
    {
        com.bralevo.nativecasino.opengateway.service.log.CoreUtils.logMessage(null, "onFootballCarnivalLoadResults " + roundId + " " + results);
    }
    
    @Override
    public void onSaveState()
    {
        com.bralevo.nativecasino.opengateway.service.log.CoreUtils.logMessage(null, "onSaveState");
    }
    
    @Override
    public void onSaveStateError(String errorCode, String errorMessage)
    {
        com.bralevo.nativecasino.opengateway.service.log.CoreUtils.logMessage(null, "saveStateError " + errorCode + " " + errorMessage);
    }

}
