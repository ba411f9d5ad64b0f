/*
 * Gives clients one front for gameplay. Each game command is passed unchanged to the CoreWrapper.
 * Game events reach clients through a GameEventListeners registry that the controller owns and
 * exposes through getListeners, so event producers can notify the same listeners that clients
 * registered.
 */
package com.bralevo.nativecasino.opengateway.service.gameplay;

import com.bralevo.nativecasino.opengateway.service.core.CoreWrapper;

public class GameController implements GameControllerApi 
{
    private GameEventListeners listeners = new GameEventListeners();
    private CoreWrapper coreWrapper;

    public GameController(CoreWrapper coreWrapper)
    {
        this.coreWrapper = coreWrapper;       
    }

    /**
     * Returns the live registry, not a copy, so notifications sent on it reach every listener
     * added through addListener.
     */
    public GameEventListeners getListeners()
    {
        return listeners;
    }
   
    @Override
    public void addListener(GameEventListener gameEventListener)
    {
        listeners.addListener(gameEventListener);
    }

    @Override
    public void removeListener(GameEventListener gameEventListener)
    {
        listeners.removeListener(gameEventListener);
    }

    @Override
    public void openGame(String gameId, int roundId) 
    {
        // roundId is an int here, while the other commands take long ids. It is forwarded as
        // given.
        coreWrapper.openGame(gameId, roundId);
    }
    
    @Override
    public void closeGame(String gameId, long clientRoundId) 
    {
        coreWrapper.closeGame(gameId, clientRoundId);
    }
    
    @Override
    public void placeBets(String gameId, long roundId, String userBets, double clientRoundId)
    {
        // All arguments, including the double clientRoundId, are forwarded in the same order to
        // CoreWrapper.placeBets.
        coreWrapper.placeBets(gameId, roundId, userBets, clientRoundId);
    }
    
    @Override
    public void loadResults(String gameId, long roundId)
    {
        coreWrapper.loadResults(gameId, roundId);
    }
    
    @Override
    public void saveState(String gameId, long roundId, String[] customStates, String[] customStateValues)
    {
        coreWrapper.saveState(gameId, roundId, customStates, customStateValues);
    }
}
