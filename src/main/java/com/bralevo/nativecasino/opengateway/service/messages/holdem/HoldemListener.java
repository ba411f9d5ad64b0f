package com.bralevo.nativecasino.opengateway.service.messages.holdem;

import java.util.ArrayList;

/**
 * Holdem event callbacks. HoldemListenerList delivers each one to every registered listener, in
 * registration order.
 */
public interface HoldemListener
{
	void onSeatChanged(int seatId, String seatName, int seatState, String seatStateAlias);
	void onPotUpdated(long mainPot, long playPot, ArrayList raw, ArrayList pots);
	void onCardsDealt(ArrayList playerCards, ArrayList dealerCards);
	void onRoundResult(ArrayList playerCards, ArrayList dealerCards, ArrayList outcomes, ArrayList payouts);
	void onSeatRemoved(int seatId, String seatName, int seatState, String seatStateAlias);
}
