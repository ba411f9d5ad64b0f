/*
 * Holds game listeners in insertion order under their own monitor and relays each event. Some
 * notify methods loop over every listener. Others hand the event only to the last element of the
 * list, so a newly added listener takes those events away from earlier ones until it is removed.
 * With an empty list, every event is dropped.
 */
package com.bralevo.nativecasino.opengateway.service.messages.game;

import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class GameListenerList
{
	/**
	 * Also the lock object for every method; callbacks run while it is held, so a callback that
	 * adds or removes a listener during a loop can make the iterator throw
	 * ConcurrentModificationException.
	 */
	private final List listeners=new LinkedList();

	public void addListener(GameListener l)
	{
		synchronized(listeners)
		{
			// A listener already present is skipped, so adding it again leaves it where it was and
			// does not make it the last one.
			if(!listeners.contains(l)) listeners.add(l);
		}
	}

	public void removeListener(GameListener l)
	{
		synchronized(listeners)
		{
			// Removal goes by equals; if the removed listener was last, the one before it becomes
			// the recipient of single-target events.
			listeners.remove(l);
		}
	}

	public void notifyLogout()
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onLogout();
			}
		}
	}

	public void notifyShowDialog(String id, String name, int state)
	{
		synchronized(listeners)
		{
			// notifying top-level listener only
			if(listeners.size()>0) ((GameListener)listeners.get(listeners.size()-1)).onShowDialog(id, name, state);
		}
	}

	public void notifyGameLoggedIn(long time)
	{
		synchronized(listeners)
		{
			// Login success reaches every listener, in the order they were added.
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onGameLoggedIn(time);
			}
		}
	}

	public void notifyGameLoginError(int seatId, String playerName, int playerCurrency, String playerId)
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onGameLoginError(seatId, playerName, playerCurrency, playerId);
			}
		}
	}

	public void notifyStandardLimitsUpdate(ArrayList raw, int seatId, long totalBets, GameBettingInfo bettingInfo)
	{
		synchronized(listeners)
		{
			// notifying top-level listener only
			if(listeners.size()>0) ((GameListener)listeners.get(listeners.size()-1)).onStandardLimitsUpdate(raw, seatId, totalBets, bettingInfo);
		}
	}

	public void notifyRouletteLimitsUpdate(ArrayList raw, int seatId, long totalBets, GameBettingInfo bettingInfo)
	{
		synchronized(listeners)
		{
			// notifying top-level listener only
			if(listeners.size()>0) ((GameListener)listeners.get(listeners.size()-1)).onRouletteLimitsUpdate(raw, seatId, totalBets, bettingInfo);
		}
	}

	public void notifyBrokenGamesList(ArrayList raw)
	{
		synchronized(listeners)
		{
			// notifying top-level listener only
			if(listeners.size()>0) ((GameListener)listeners.get(listeners.size()-1)).onBrokenGamesList(raw);
		}
	}

	public void notifyBrokenGameReserved()
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onBrokenGameReserved();
			}
		}
	}

	public void notifyReserveBrokenGameRequestError(int seatId, String playerName, int playerCurrency, String playerId)
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onReserveBrokenGameRequestError(seatId, playerName, playerCurrency, playerId);
			}
		}
	}

	public void notifyUrls(HashMap raw)
	{
		synchronized(listeners)
		{
			// URLs go to every listener, unlike the broken-games list, which goes only to the
			// last.
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onUrls(raw);
			}
		}
	}

	public void notifyBonusAccept(String id, String name, int state)
	{
		synchronized(listeners)
		{
			// notifying top-level listener only
			if(listeners.size()>0) ((GameListener)listeners.get(listeners.size()-1)).onBonusAccept(id, name, state);
		}
	}

	public void notifyBonusAcceptResponseReceived(boolean async, String currency, ArrayList raw)
	{
		synchronized(listeners)
		{
			// The response to a bonus acceptance goes to all listeners, while the bonus offer
			// itself, in notifyBonusAccept, reaches only the last.
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onBonusAcceptResponseReceived(async, currency, raw);
			}
		}
	}

	public void notifyShowError(String text)
	{
		synchronized(listeners)
		{
			// notifying top-level listener only
			if(listeners.size()>0) ((GameListener)listeners.get(listeners.size()-1)).onShowError(text);
		}
	}

	public void notifyServerTimeInfo(String id, int state)
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onServerTimeInfo(id, state);
			}
		}
	}

	public void notifyDynamicBalanceChange(int seatId, String currency, long value, long bonusValue, boolean wasBonus)
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onDynamicBalanceChange(seatId, currency, value, bonusValue, wasBonus);
			}
		}
	}

	public void notifyGatewayError()
	{
		synchronized(listeners)
		{
			// Gateway errors reach all listeners, whereas shown and localized errors reach only
			// the last.
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onGatewayError();
			}
		}
	}

	public void notifyShowLoginLocalizedError(int bet)
	{
		synchronized(listeners)
		{
			// notifying top-level listener only
			if(listeners.size()>0) ((GameListener)listeners.get(listeners.size()-1)).onShowLoginLocalizedError(bet);
		}
	}

	public void notifyShowLocalizedError(int bonusRoundState)
	{
		synchronized(listeners)
		{
			// notifying top-level listener only
			if(listeners.size()>0) ((GameListener)listeners.get(listeners.size()-1)).onShowLocalizedError(bonusRoundState);
		}
	}

	public void notifyBalanceUpdate(String id, long value, String currency, long winAmount)
	{
		synchronized(listeners)
		{
			// Every listener gets each balance update, whichever listener is last.
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onBalanceUpdate(id, value, currency, winAmount);
			}
		}
	}

	public void notifyShowLoginMessage(String id, String name, int state)
	{
		synchronized(listeners)
		{
			// Login messages go to all listeners, although onShowDialog, which takes the same id,
			// name and state arguments, goes only to the last.
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onShowLoginMessage(id, name, state);
			}
		}
	}

	/**
	 * Arguments reach onGamingLimitNotification by position: the second is the id, the third the
	 * bet, the fourth the error code and the fifth the converted flag.
	 */
	public void notifyGamingLimitNotification(int seatId, String currency, int value, int bonusValue, boolean wasBonus)
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onGamingLimitNotification(seatId, currency, value, bonusValue, wasBonus);
			}
		}
	}
}
