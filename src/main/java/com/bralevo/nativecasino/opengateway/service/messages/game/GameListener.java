package com.bralevo.nativecasino.opengateway.service.messages.game;

import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Game table callbacks. GameListenerList sends table info, bet updates and clears, history, table
 * closed, chat, round end and round state only to the most recently added listener. All other
 * events go to every listener.
 */
public interface GameListener
{
	void onConnected();
	void onTableInfo(String id, String name, int state);
	void onTimeRemaining(long time);
	void onSeatUpdated(int seatId, String playerName, int playerCurrency, String playerId);
	void onBetsUpdated(ArrayList raw, int seatId, long totalBets, GameBettingInfo bettingInfo);
	void onBetsCleared(ArrayList raw, int seatId, long totalBets, GameBettingInfo bettingInfo);
	void onSettings(HashMap raw);
	void onHistory(ArrayList raw);
	void onDisconnected();
	void onSeatRemoved(int seatId, String playerName, int playerCurrency, String playerId);
	void onTableClosed(String id, String name, int state);
	void onBetAccepted(int seatId, String id, int bet, int errorCode, boolean wasConvertedToBetPlaced);
	void onLimits(boolean async, String currency, ArrayList raw);
	void onChatMessage(String text);
	void onPlayerStatus(String id, int state);
	void onGameResult(int seatId, String currency, long value, long bonusValue, boolean wasBonus);
	void onGameClosed();
	void onRoundEnded(int bet);
	void onRoundState(int bonusRoundState);
	void onJackpotWon(String id, long value, String currency, long winAmount);
	void onTableNotice(String id, String name, int state);
}
