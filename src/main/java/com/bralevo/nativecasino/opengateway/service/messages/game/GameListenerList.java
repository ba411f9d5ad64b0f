package com.bralevo.nativecasino.opengateway.service.messages.game;

import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The listeners act as a stack whose top is the last one added. Top-only events go to that
 * listener alone. Once it is removed, the listener added before it receives them again.
 */
public class GameListenerList
{
	private final List listeners=new LinkedList();

	public void addListener(GameListener l)
	{
		synchronized(listeners)
		{
			// Adding a listener that is already registered does not move it to the top.
			if(!listeners.contains(l)) listeners.add(l);
		}
	}

	public void removeListener(GameListener l)
	{
		synchronized(listeners)
		{
			listeners.remove(l);
		}
	}

	public void notifyConnected()
	{
		synchronized(listeners)
		{
			// Broadcasts run under the lock in registration order. A callback must not add or
			// remove listeners, because the iterator would then throw
			// ConcurrentModificationException. A throwing callback also stops the listeners after
			// it.
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onConnected();
			}
		}
	}

	/**
	 * When no listener is registered, this event and every other top-only event is dropped.
	 */
	public void notifyTableInfo(String id, String name, int state)
	{
		synchronized(listeners)
		{
			// notifying top-level listener only
			if(listeners.size()>0) ((GameListener)listeners.get(listeners.size()-1)).onTableInfo(id, name, state);
		}
	}

	public void notifyTimeRemaining(long time)
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onTimeRemaining(time);
			}
		}
	}

	public void notifySeatUpdated(int seatId, String playerName, int playerCurrency, String playerId)
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onSeatUpdated(seatId, playerName, playerCurrency, playerId);
			}
		}
	}

	public void notifyBetsUpdated(ArrayList raw, int seatId, long totalBets, GameBettingInfo bettingInfo)
	{
		synchronized(listeners)
		{
			// notifying top-level listener only
			if(listeners.size()>0) ((GameListener)listeners.get(listeners.size()-1)).onBetsUpdated(raw, seatId, totalBets, bettingInfo);
		}
	}

	public void notifyBetsCleared(ArrayList raw, int seatId, long totalBets, GameBettingInfo bettingInfo)
	{
		synchronized(listeners)
		{
			// notifying top-level listener only
			if(listeners.size()>0) ((GameListener)listeners.get(listeners.size()-1)).onBetsCleared(raw, seatId, totalBets, bettingInfo);
		}
	}

	public void notifyHistory(ArrayList raw)
	{
		synchronized(listeners)
		{
			// notifying top-level listener only
			if(listeners.size()>0) ((GameListener)listeners.get(listeners.size()-1)).onHistory(raw);
		}
	}

	public void notifyDisconnected()
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onDisconnected();
			}
		}
	}

	public void notifySeatRemoved(int seatId, String playerName, int playerCurrency, String playerId)
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onSeatRemoved(seatId, playerName, playerCurrency, playerId);
			}
		}
	}

	public void notifySettings(HashMap raw)
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onSettings(raw);
			}
		}
	}

	public void notifyTableClosed(String id, String name, int state)
	{
		synchronized(listeners)
		{
			// notifying top-level listener only
			if(listeners.size()>0) ((GameListener)listeners.get(listeners.size()-1)).onTableClosed(id, name, state);
		}
	}

	public void notifyLimits(boolean async, String currency, ArrayList raw)
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onLimits(async, currency, raw);
			}
		}
	}

	public void notifyChatMessage(String text)
	{
		synchronized(listeners)
		{
			// notifying top-level listener only
			if(listeners.size()>0) ((GameListener)listeners.get(listeners.size()-1)).onChatMessage(text);
		}
	}

	public void notifyPlayerStatus(String id, int state)
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onPlayerStatus(id, state);
			}
		}
	}

	/**
	 * Amounts and the bonus flag are passed through unchanged to every listener.
	 */
	public void notifyGameResult(int seatId, String currency, long value, long bonusValue, boolean wasBonus)
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onGameResult(seatId, currency, value, bonusValue, wasBonus);
			}
		}
	}

	public void notifyGameClosed()
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onGameClosed();
			}
		}
	}

	public void notifyRoundEnded(int bet)
	{
		synchronized(listeners)
		{
			// notifying top-level listener only
			if(listeners.size()>0) ((GameListener)listeners.get(listeners.size()-1)).onRoundEnded(bet);
		}
	}

	public void notifyRoundState(int bonusRoundState)
	{
		synchronized(listeners)
		{
			// notifying top-level listener only
			if(listeners.size()>0) ((GameListener)listeners.get(listeners.size()-1)).onRoundState(bonusRoundState);
		}
	}

	public void notifyJackpotWon(String id, long value, String currency, long winAmount)
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onJackpotWon(id, value, currency, winAmount);
			}
		}
	}

	public void notifyTableNotice(String id, String name, int state)
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onTableNotice(id, name, state);
			}
		}
	}

	/**
	 * Arguments reach onBetAccepted by position: the second is the id, the third the bet, the
	 * fourth the error code and the fifth the converted flag.
	 */
	public void notifyBetAccepted(int seatId, String currency, int value, int bonusValue, boolean wasBonus)
	{
		synchronized(listeners)
		{
			for(Iterator i=listeners.iterator();i.hasNext();)
			{
				((GameListener)i.next()).onBetAccepted(seatId, currency, value, bonusValue, wasBonus);
			}
		}
	}
}
