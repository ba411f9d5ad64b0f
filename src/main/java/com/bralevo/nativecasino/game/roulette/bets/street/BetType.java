/*
 * Adds per-type stake limits read from PaytableLimits, the covered numbers, the payout ratio and a
 * translated display name to a bet's name and id.
 */
package com.bralevo.nativecasino.game.roulette.bets.street;

import com.bralevo.nativecasino.game.roulette3.PaytableLimits;

public interface BetType extends BetIdentity {
	
	long getMinBet(PaytableLimits limits);
	
	void setBetId(int betId);
	
	long getMaxBet(PaytableLimits limits);
	
	int[] getNumbers();
	
	int getPayout();

	String getDisplayName();
	
}
