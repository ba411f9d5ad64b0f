/*
 * Keeps account listeners in a LinkedList guarded by that list's own monitor and passes each lock,
 * unlock or error event to every listener in the order they were added.
 */
package com.bralevo.nativecasino.opengateway.service.messages.account;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class AccountListenerList
{
	/**
	 * Also the lock object, held for each whole notify loop, so other threads block until all
	 * callbacks return; a callback that adds or removes a listener mid-loop can make the iterator
	 * throw ConcurrentModificationException.
	 */
	private final List listeners=new LinkedList();

	public void addListener(AccountListener l)
	{
		synchronized(listeners)
		{
			// The equals check skips duplicates, so a listener added twice still gets each event
			// once.
			if(!listeners.contains(l)) listeners.add(l);
		}
	}

	public void removeListener(AccountListener l)
	{
		synchronized(listeners)
		{
			listeners.remove(l);
		}
	}

	public void notifyLocked()
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((AccountListener)i.next()).onLocked();
			}
		}
	}

	public void notifyUnlocked()
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((AccountListener)i.next()).onUnlocked();
			}
		}
	}

	public void notifyError(int code, String message)
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((AccountListener)i.next()).onError(code, message);
			}
		}
	}
}
