package com.bralevo.nativecasino.game.roulette.ui;

import com.bralevo.nativecasino.game.roulette.bets.Bet;
import com.bralevo.nativecasino.game.roulette.bets.BetList;

class PlacedBet{
	private BetList chips;
	private long total;
	private int index;
	final FavoriteBetsPanel table;
	public PlacedBet(FavoriteBetsPanel aTable, BetList placedChips, int slotIndex) {
		table = aTable;
		chips = placedChips;
		index = slotIndex;
		// The total is summed once here and never recomputed from chips. An empty list gives 0,
		// which the click listener treats as an empty slot.
		total = 0;
		for(Bet bet : chips){
			total += bet.getAmount();
		}
	}
	
	public BetList getChips() {
		return chips;
	}

	public long getTotal() {
		return total;
	}

	public int getIndex() {
		return index;
	}
}
