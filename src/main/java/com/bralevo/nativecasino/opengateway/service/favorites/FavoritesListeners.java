/*
 * Keeps a registry of FavoritesCallback objects and broadcasts each favorites event to every
 * registered one, in registration order. Every method locks the list, so handlers on other threads
 * can notify while listeners are being added or removed.
 */
package com.bralevo.nativecasino.opengateway.service.favorites;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FavoritesListeners
{
    /**
     * Raw list of FavoritesCallback objects. The notify methods cast each element, so nothing else
     * may be stored here.
     */
    private final List listeners = new LinkedList();
        
    public void addListener(FavoritesCallback listener)
    {
        synchronized (listeners)
        {
            // contains compares with equals, so registering the same callback twice keeps one
            // entry, and that callback is called once per event.
            if (!listeners.contains(listener))
            {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(FavoritesCallback listener)
    {
        synchronized (listeners)
        {
            listeners.remove(listener);
        }
    }
    
    public void notifyFavoriteGames(List favoriteGames)
    {
        synchronized (listeners)
        {
            // Walks the live list while holding its lock. A callback that adds or removes
            // listeners inside a notification changes the list under this iterator, so callbacks
            // must not do that.
            Iterator i = listeners.iterator();
            while(i.hasNext())
            {
                ((FavoritesCallback)i.next()).onFavoriteGames(favoriteGames);
            }
        }
    }
    
    public void notifyError(int errorCode, String errorMessage) 
    {
        synchronized (listeners)
        {
            Iterator i = listeners.iterator();
            while(i.hasNext())
            {
                ((FavoritesCallback)i.next()).onError(errorCode, errorMessage);
            }
        }
    }

    public void notifyStatus(String status) 
    {
        synchronized (listeners)
        {
            Iterator i = listeners.iterator();
            while(i.hasNext())
            {
                ((FavoritesCallback)i.next()).onStatus(status);
            }
        }
    }

    public void notifyRemoveError(int errorCode, String errorMessage) 
    {
        synchronized (listeners)
        {
            Iterator i = listeners.iterator();
            while(i.hasNext())
            {
                ((FavoritesCallback)i.next()).onRemoveError(errorCode, errorMessage);
            }
        }
    }
}
