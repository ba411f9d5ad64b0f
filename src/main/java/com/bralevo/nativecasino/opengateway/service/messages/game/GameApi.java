/*
 * Game-table commands a client can issue, plus listener registration. calculateChips is the only
 * method that returns a value; every other method returns void.
 */
package com.bralevo.nativecasino.opengateway.service.messages.game;

import java.util.List;

public interface GameApi
{
	public void addListener(GameListener l);
	public void removeListener(GameListener l);
	public void requestLimits(String currency, boolean async);
	public void login(String gameId, String sessionId, String storageUrl, String userName, String brandName, long defaultBetValue, long defaultBetLimit, long betStep, long betMax, int betPrecision, boolean setDefaultBetValue);
	public void logout(String gameId);
	public void fetchUrls(String[] urlTypes, String sessionId, String languageCode, String gameName, String casinoName);
	public void resetDemoBalance();
	public void requestServerTime();
	public void acceptBonus(String bonusId, boolean amount);
	/**
	 * Gives the chip list directly to the caller rather than through a listener callback.
	 */
	public List calculateChips(String currency, long value, long balance, int decimals);
	public void fetchBrokenGames();
	public void sendChatMessage(String text);
	public void setDemoCurrency(String currency);
}
