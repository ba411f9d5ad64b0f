/*
 * Callback contract for game-table events: login and logout, limits, URLs, broken games, bonuses,
 * balances, server time, errors and dialogs. Collections arrive as raw ArrayList or HashMap
 * objects. Every listener that receives an event is handed the same instance, so a listener that
 * changes it alters what later listeners see. GameListenerAdapter lets an implementation override
 * only the events it needs.
 */
package com.bralevo.nativecasino.opengateway.service.messages.game;

import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Game table callbacks. GameListenerList sends dialogs, limit updates, the broken-games list, bonus
 * offers, errors and localized errors only to the most recently added listener. All other events
 * go to every listener.
 */
public interface GameListener
{
	void onLogout();
	void onShowDialog(String id, String name, int state);
	void onGameLoggedIn(long time);
	void onGameLoginError(int seatId, String playerName, int playerCurrency, String playerId);
	void onStandardLimitsUpdate(ArrayList raw, int seatId, long totalBets, GameBettingInfo bettingInfo);
	void onRouletteLimitsUpdate(ArrayList raw, int seatId, long totalBets, GameBettingInfo bettingInfo);
	void onUrls(HashMap raw);
	void onBrokenGamesList(ArrayList raw);
	void onBrokenGameReserved();
	void onReserveBrokenGameRequestError(int seatId, String playerName, int playerCurrency, String playerId);
	void onBonusAccept(String id, String name, int state);
	void onGamingLimitNotification(int seatId, String id, int bet, int errorCode, boolean wasConvertedToBetPlaced);
	void onBonusAcceptResponseReceived(boolean async, String currency, ArrayList raw);
	void onShowError(String text);
	void onServerTimeInfo(String id, int state);
	void onDynamicBalanceChange(int seatId, String currency, long value, long bonusValue, boolean wasBonus);
	void onGatewayError();
	void onShowLoginLocalizedError(int bet);
	void onShowLocalizedError(int bonusRoundState);
	void onBalanceUpdate(String id, long value, String currency, long winAmount);
	void onShowLoginMessage(String id, String name, int state);
}
