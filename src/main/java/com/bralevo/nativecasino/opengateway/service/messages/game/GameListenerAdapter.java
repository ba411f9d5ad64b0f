package com.bralevo.nativecasino.opengateway.service.messages.game;

import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements every callback as a no-op, so a listener overrides only the events it needs. A top
 * listener built on this still takes top-only events it does not override, and the listeners below
 * it never get them.
 */
public class GameListenerAdapter implements GameListener
{
	@Override public void onConnected() {}
	@Override public void onTableInfo(String id, String name, int state) {}
	@Override public void onTimeRemaining(long time) {}
	@Override public void onSeatUpdated(int seatId, String playerName, int playerCurrency, String playerId) {}
	@Override public void onBetsUpdated(ArrayList raw, int seatId, long totalBets, GameBettingInfo bettingInfo) {}
	@Override public void onBetsCleared(ArrayList raw, int seatId, long totalBets, GameBettingInfo bettingInfo) {}
	@Override public void onSettings(HashMap raw) {}
	@Override public void onHistory(ArrayList raw) {}
	@Override public void onDisconnected() {}
	@Override public void onSeatRemoved(int seatId, String playerName, int playerCurrency, String playerId) {}
	@Override public void onTableClosed(String id, String name, int state) {}
	@Override public void onBetAccepted(int seatId, String id, int bet, int errorCode, boolean wasConvertedToBetPlaced) {}
	@Override public void onLimits(boolean async, String currency, ArrayList raw) {}
	@Override public void onChatMessage(String text) {}
	@Override public void onPlayerStatus(String id, int state) {}
	@Override public void onGameResult(int seatId, String currency, long value, long bonusValue, boolean wasBonus) {}
	@Override public void onGameClosed() {}
	@Override public void onRoundEnded(int bet) {}
	@Override public void onRoundState(int bonusRoundState) {}
	@Override public void onJackpotWon(String id, long value, String currency, long winAmount) {}
	@Override public void onTableNotice(String id, String name, int state) {}
}
