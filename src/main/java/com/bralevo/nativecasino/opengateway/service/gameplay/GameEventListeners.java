/*
 * Holds the GameEventListener objects for a game controller and broadcasts each gameplay event to
 * them. Every method locks the list itself, so registration and notification may come from
 * different threads. Notifications run the callbacks in registration order while the lock is held.
 * A slow callback therefore delays other threads' registrations and notifications until it
 * returns.
 */
package com.bralevo.nativecasino.opengateway.service.gameplay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class GameEventListeners
{
    /**
     * Raw LinkedList of GameEventListener objects. Each notify method casts the elements, so
     * nothing else may be stored here.
     */
    private final List listeners = new LinkedList();
        
    public void addListener(GameEventListener listener)
    {
        synchronized (listeners)
        {
            // The duplicate check uses equals: adding a listener that is already present is
            // ignored, so it still receives each event once.
            if (!listeners.contains(listener))
            {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(GameEventListener listener)
    {
        synchronized (listeners)
        {
            // Removing a listener that was never added leaves the list unchanged.
            listeners.remove(listener);
        }
    }
    
    public void notifyPlaceBets(double amount, long roundId)
    {
        // The amount and round id go to every listener unchanged. With no listeners registered,
        // the loop does nothing.
        synchronized (listeners)
        {
            // Walks the live list under its lock. A callback that adds or removes a listener
            // during this loop changes the list beneath the iterator, so registration changes
            // belong outside callbacks.
            Iterator i = listeners.iterator();
            while(i.hasNext())
            {
                ((GameEventListener)i.next()).onPlaceBets(amount, roundId);
            }
        }
    }
    
    public void notifyPlaceBetsError(String errorCode, String errorMessage) 
    {
        synchronized (listeners)
        {
            Iterator i = listeners.iterator();
            while(i.hasNext())
            {
                ((GameEventListener)i.next()).onPlaceBetsError(errorCode, errorMessage);
            }
        }
    }

    public void notifyLoadResultsError(String errorCode, String errorMessage) 
    {
        synchronized (listeners)
        {
            Iterator i = listeners.iterator();
            while(i.hasNext())
            {
                ((GameEventListener)i.next()).onLoadResultsError(errorCode, errorMessage);
            }
        }
    }

    public void notifySettleBets(String gameId, long roundId)
    {
        synchronized (listeners)
        {
            Iterator i = listeners.iterator();
            while(i.hasNext())
            {
                ((GameEventListener)i.next()).onSettleBets(gameId, roundId);
            }
        }
    }

    public void notifySettleBetsError(String errorCode, String errorMessage) 
    {
        synchronized (listeners)
        {
            Iterator i = listeners.iterator();
            while(i.hasNext())
            {
                ((GameEventListener)i.next()).onSettleBetsError(errorCode, errorMessage);
            }
        }
    }

    public void notifyCloseGame()
    {
        synchronized (listeners)
        {
            Iterator i = listeners.iterator();
            while(i.hasNext())
            {
                ((GameEventListener)i.next()).onCloseGame();
            }
        }
    }

    public void notifyCloseGameError(String errorCode, String errorMessage)
    {
        synchronized (listeners)
        {
            Iterator i = listeners.iterator();
            while(i.hasNext())
            {
                ((GameEventListener)i.next()).onCloseGameError(errorCode, errorMessage);
            }
        }
    }

    public void notifyOpenGameError(String errorCode, String errorMessage)
    {
        synchronized (listeners)
        {
            Iterator i = listeners.iterator();
            while(i.hasNext())
            {
                ((GameEventListener)i.next()).onOpenGameError(errorCode, errorMessage);
            }
        }
    }

    public void notifyFootballCarnivalOpenGame(long roundId, ArrayList results, HashMap params)
    {
        synchronized (listeners)
        {
            // results and params are the same instances for every listener, so a listener that
            // changes them alters what later listeners receive.
            Iterator i = listeners.iterator();
            while(i.hasNext())
            {
                ((GameEventListener)i.next()).onFootballCarnivalOpenGame(roundId, results, params);
            }
        }
        
    }
    
    public void notifyFootballCarnivalLoadResults(long roundId, ArrayList results)
    {
        synchronized (listeners)
        {
            // The same sharing applies here: each listener gets the one results list that was
            // passed in.
            Iterator i = listeners.iterator();
            while(i.hasNext())
            {
                ((GameEventListener)i.next()).onFootballCarnivalLoadResults(roundId, results);
            }
        }
    }
    
    public void notifySaveState()
    {
        synchronized (listeners)
        {
            Iterator i = listeners.iterator();
            while(i.hasNext())
            {
                ((GameEventListener)i.next()).onSaveState();
            }
        }
    }

    public void notifySaveStateError(String errorCode, String errorMessage)
    {
        synchronized (listeners)
        {
            Iterator i = listeners.iterator();
            while(i.hasNext())
            {
                ((GameEventListener)i.next()).onSaveStateError(errorCode, errorMessage);
            }
        }
    }

}
