/*
 * Relays Hold'em events to every registered listener in insertion order, holding the list's
 * monitor for the whole loop. Unlike GameListenerList, it has no event that goes to a single
 * listener. The add method drops duplicates by equals.
 */
package com.bralevo.nativecasino.opengateway.service.messages.holdem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class HoldemListenerList
{
	/**
	 * Also the lock object; callbacks run while it is held, so adding or removing a listener from
	 * inside a callback can make the iterator throw ConcurrentModificationException.
	 */
	private final List listeners=new LinkedList();

	public void addListener(HoldemListener l)
	{
		synchronized(listeners)
		{
			// A listener already in the list is not added again, so it gets each event once.
			if(!listeners.contains(l)) listeners.add(l);
		}
	}

	public void removeListener(HoldemListener l)
	{
		synchronized(listeners)
		{
			listeners.remove(l);
		}
	}

	public void notifyDealResponse(ArrayList playerCards, ArrayList dealerCards)
	{
		synchronized(listeners)
		{
			// Each listener gets the same card-list instances, so a change one listener makes is
			// seen by every listener after it.
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((HoldemListener)i.next()).onDealResponse(playerCards, dealerCards);
			}
		}
	}

	public void notifyGameFinish(ArrayList playerCards, ArrayList dealerCards, ArrayList outcomes, ArrayList payouts)
	{
		synchronized(listeners)
		{
			// The finish result goes to every listener; with none registered, the loop does
			// nothing and the event is dropped.
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((HoldemListener)i.next()).onGameFinish(playerCards, dealerCards, outcomes, payouts);
			}
		}
	}

	public void notifyClientStateNotification(long mainPot, long playPot, ArrayList raw, ArrayList pots)
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((HoldemListener)i.next()).onClientStateNotification(mainPot, playPot, raw, pots);
			}
		}
	}

	public void notifyDealError(int seatId, String seatName, int seatState, String seatStateAlias)
	{
		synchronized(listeners)
		{
			// Deal errors reach every listener, unlike the game errors in GameListenerList that
			// reach only the last.
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((HoldemListener)i.next()).onDealError(seatId, seatName, seatState, seatStateAlias);
			}
		}
	}

	public void notifyGameFinishError(int seatId, String seatName, int seatState, String seatStateAlias)
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((HoldemListener)i.next()).onGameFinishError(seatId, seatName, seatState, seatStateAlias);
			}
		}
	}
}
