/*
 * Exposes a bet's name and numeric id, the two lookup keys.
 */
package com.bralevo.nativecasino.game.roulette.bets.street;

public interface BetIdentity {
	
	String getName();
	
	int getBetId();

}
