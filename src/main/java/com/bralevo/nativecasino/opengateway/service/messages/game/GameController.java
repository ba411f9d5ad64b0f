/*
 * Implements GameApi by forwarding each command to CoreWrapper with its arguments unchanged. The
 * one exception is calculateChips, which fills in a default currency. The controller also owns the
 * GameListenerList that listeners register with. getListeners hands out that same list, so events
 * raised on it reach the listeners added here.
 */
package com.bralevo.nativecasino.opengateway.service.messages.game;

import com.bralevo.nativecasino.opengateway.service.core.CoreWrapper;

import java.util.List;

public class GameController implements GameApi
{
	private CoreWrapper wrapper;
	private GameListenerList listeners=new GameListenerList();

	public GameController(CoreWrapper wrapper)
	{
		this.wrapper=wrapper;
	}

	/**
	 * Returns the live list, not a copy, so notifications raised on it reach every listener
	 * registered through addListener.
	 */
	public GameListenerList getListeners()
	{
		return listeners;
	}

	@Override
	public void addListener(GameListener l)
	{
		listeners.addListener(l);
	}

	@Override
	public void removeListener(GameListener l)
	{
		listeners.removeListener(l);
	}

	@Override
	public void requestLimits(String currency, boolean async)
	{
		wrapper.askForLimits(currency, async);
	}

	@Override
	public void login(String gameId, String sessionId, String storageUrl, String userName, String brandName, long defaultBetValue, long defaultBetLimit, long betStep, long betMax, int betPrecision, boolean setDefaultBetValue)
	{
		wrapper.gameLogin(gameId, sessionId, storageUrl, userName, brandName, defaultBetValue, defaultBetLimit, betStep, betMax, betPrecision, setDefaultBetValue);
	}

	@Override
	public void logout(String sessionId)
	{
		wrapper.gameLogout(sessionId);
	}

	/**
	 * Arguments are handed to getURLs in the order received, whatever their parameter names.
	 */
	@Override
	public void fetchUrls(String[] urlTypes, String userName, String brandName, String storageUrl, String currency)
	{
		wrapper.getURLs(urlTypes, userName, brandName, storageUrl, currency);
	}

	@Override
	public void resetDemoBalance()
	{
		wrapper.resetDemoBalance();
	}

	@Override
	public void requestServerTime()
	{
		wrapper.requestServerTime();
	}

	@Override
	public void acceptBonus(String bonusId, boolean amount)
	{
		wrapper.acceptBonus(bonusId, amount);
	}

	@Override
	public List calculateChips(String currency, long value, long balance, int decimals)
	{
		// A null currency becomes "EUR" before the call: calculateChips(null, 500, 10000, 2)
		// reaches the wrapper as ("EUR", 500, 10000, 2); any non-null value passes as given.
		if(currency==null) currency="EUR";
		return wrapper.calculateChips(currency, value, balance, decimals);
	}

	@Override
	public void fetchBrokenGames()
	{
		wrapper.getBrokenGamesList();
	}

	@Override
	public void sendChatMessage(String text)
	{
		wrapper.sendChatMessage(text);
	}

	@Override
	public void setDemoCurrency(String currency)
	{
		wrapper.setDemoCurrency(currency);
	}
}
