/*
 * Holds one favourite-bets slot: its chip set, its slot index and the sum of every bet's amount,
 * computed once in the constructor. getTotal returns that stored sum, and an empty chip set gives
 * 0, which marks an empty slot.
 */
package com.bralevo.nativecasino.game.roulette.ui;

import com.bralevo.nativecasino.game.roulette3.RouletteBet;
import com.bralevo.nativecasino.game.roulette3.RouletteBets;

class PlacedBet{
	private RouletteBets chips;
	private long total;
	private int index;
	final FavoriteBetsPanel table;
	public PlacedBet(FavoriteBetsPanel aTable, RouletteBets placedChips, int slotIndex) {
		table = aTable;
		chips = placedChips;
		index = slotIndex;
		total = 0;
		for(RouletteBet bet : chips){
			total += bet.getBetAmount();
		}
	}
	
	public RouletteBets getChips() {
		return chips;
	}

	public long getTotal() {
		return total;
	}

	public int getIndex() {
		return index;
	}
}
