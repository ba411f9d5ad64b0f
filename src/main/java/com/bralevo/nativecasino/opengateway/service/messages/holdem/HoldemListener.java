/*
 * Callbacks for a Casino Hold'em round: deal and finish results as card lists, pot-state updates,
 * and deal or finish errors, each error carrying seat id, name, state and state alias.
 */
package com.bralevo.nativecasino.opengateway.service.messages.holdem;

import java.util.ArrayList;

public interface HoldemListener
{
	void onDealError(int seatId, String seatName, int seatState, String seatStateAlias);
	void onClientStateNotification(long mainPot, long playPot, ArrayList raw, ArrayList pots);
	void onDealResponse(ArrayList playerCards, ArrayList dealerCards);
	void onGameFinish(ArrayList playerCards, ArrayList dealerCards, ArrayList outcomes, ArrayList payouts);
	void onGameFinishError(int seatId, String seatName, int seatState, String seatStateAlias);
}
