/*
 * Keeps at most one RouletteBet per bet type in a hash map; adding to a type already present
 * replaces its entry with a new bet holding the summed amount, so the count and total reflect
 * merged stakes.
 */
package com.bralevo.nativecasino.game.roulette3;

import com.bralevo.nativecasino.game.roulette.bets.street.BetType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RouletteBets implements Iterable<RouletteBet> {

	private Map bets = new HashMap();

	public void addBet(BetType field, long betAmount) {
		if (bets.containsKey(field)) {
			increaseBet(field, betAmount);
		} else {
			bets.put(field, new RouletteBet(field, betAmount));
		}
	}

	public void addBet(RouletteBet bet) {
		if (bets.containsKey(bet.getField())) {
			increaseBet(bet.getField(), bet.getBetAmount());
		} else {
			// Stores the caller's instance itself as the entry.
			bets.put(bet.getField(), bet);
		}
	}

	private void increaseBet(BetType field, long betAmount) {
		long newAmount = ((RouletteBet) bets.get(field)).getBetAmount()
				+ betAmount;
		// RouletteBet is immutable, so the entry is replaced rather than updated.
		bets.put(field, new RouletteBet(field, newAmount));
	}

	public int getBetCount() {
		return bets.values().size();
	}

	public long getTotalAmount() {
		long total = 0;
		for (RouletteBet bet : (Iterable<RouletteBet>) this) {
			total += bet.getBetAmount();
		}
		return total;
	}

	@Override
	public Iterator iterator() {
		return bets.values().iterator();
	}

	public boolean hasBet(RouletteBet bet) {
		// True only for the same type with exactly the same amount: placing 10 and then adding 5
		// stores 15, so hasBet with 10 is false.
		return bets.containsKey(bet.getField())
				&& ((RouletteBet) bets.get(bet.getField())).getBetAmount() == bet
						.getBetAmount();
	}

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		for (Iterator it = bets.values().iterator(); it.hasNext();) {
			str.append(" " + it.next().toString());
		}
		return str.toString();
	}

}
