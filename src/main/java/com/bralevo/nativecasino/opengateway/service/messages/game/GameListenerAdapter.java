/*
 * Gives an empty body for every GameListener callback, so a subclass overrides just the events it
 * handles; any callback left alone drops its event.
 */
package com.bralevo.nativecasino.opengateway.service.messages.game;

import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bodies are empty, so an override need not call super.
 */
public class GameListenerAdapter implements GameListener
{
	@Override public void onLogout() {}
	@Override public void onShowDialog(String id, String name, int state) {}
	@Override public void onGameLoggedIn(long time) {}
	@Override public void onGameLoginError(int seatId, String playerName, int playerCurrency, String playerId) {}
	@Override public void onStandardLimitsUpdate(ArrayList raw, int seatId, long totalBets, GameBettingInfo bettingInfo) {}
	@Override public void onRouletteLimitsUpdate(ArrayList raw, int seatId, long totalBets, GameBettingInfo bettingInfo) {}
	@Override public void onUrls(HashMap raw) {}
	@Override public void onBrokenGamesList(ArrayList raw) {}
	@Override public void onBrokenGameReserved() {}
	@Override public void onReserveBrokenGameRequestError(int seatId, String playerName, int playerCurrency, String playerId) {}
	@Override public void onBonusAccept(String id, String name, int state) {}
	@Override public void onGamingLimitNotification(int seatId, String id, int bet, int errorCode, boolean wasConvertedToBetPlaced) {}
	@Override public void onBonusAcceptResponseReceived(boolean async, String currency, ArrayList raw) {}
	/**
	 * If a subclass is the last listener added but does not override this or another
	 * single-recipient callback, those events are lost, because GameListenerList passes them to no
	 * other listener.
	 */
	@Override public void onShowError(String text) {}
	@Override public void onServerTimeInfo(String id, int state) {}
	@Override public void onDynamicBalanceChange(int seatId, String currency, long value, long bonusValue, boolean wasBonus) {}
	@Override public void onGatewayError() {}
	@Override public void onShowLoginLocalizedError(int bet) {}
	@Override public void onShowLocalizedError(int bonusRoundState) {}
	@Override public void onBalanceUpdate(String id, long value, String currency, long winAmount) {}
	@Override public void onShowLoginMessage(String id, String name, int state) {}
}
