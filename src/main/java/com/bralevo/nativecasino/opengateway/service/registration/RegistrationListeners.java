/*
 * Keeps the registration callbacks and tells each one about a registration success or error, under
 * a lock on the list.
 */
package com.bralevo.nativecasino.opengateway.service.registration;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class RegistrationListeners
{
    private final List listeners = new LinkedList();
        
    public void addListener(RegistrationCallback listener)
    {
        synchronized (listeners)
        {
            if (!listeners.contains(listener))
            {
                // The equals-based check keeps one entry per callback, so each callback is
                // notified once.
                listeners.add(listener);
            }
        }
    }

    public void removeListener(RegistrationCallback listener)
    {
        synchronized (listeners)
        {
            listeners.remove(listener);
        }
    }
    
    public void notifySuccess()
    {
        synchronized (listeners)
        {
            // Iterating over a copy lets a callback remove itself or add another during the
            // notification without disturbing the loop. Such changes take effect from the next
            // notification.
            Iterator i = new LinkedList(listeners).iterator();
            while(i.hasNext())
            {
                ((RegistrationCallback)i.next()).onSuccess();
            }
        }
    }
    
    public void notifyError(int errorCode, String errorMessage) 
    {
        synchronized (listeners)
        {
            Iterator i = new LinkedList(listeners).iterator();
            while(i.hasNext())
            {
                ((RegistrationCallback)i.next()).onError(errorCode, errorMessage);
            }
        }
    }

}
