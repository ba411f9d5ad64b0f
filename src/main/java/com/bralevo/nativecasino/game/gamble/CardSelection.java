/*
 * Immutable value pairing a HandRank with an int index and a long amount, all set once in the
 * constructor and read back only through getters.
 */
package com.bralevo.nativecasino.game.gamble;

import com.bralevo.nativecasino.game.poker.hand.HandRank;

public class CardSelection {
	private HandRank cardInfo;
	private int index;
	private long amount;
	
	public CardSelection(HandRank cardInfo, int index, long amount) {
		super();
		this.cardInfo = cardInfo;
		this.index = index;
		this.amount = amount;
	}

	public HandRank getCardInfo() {
		return cardInfo;
	}

	public int getIndex() {
		return index;
	}

	public long getAmount() {
		return amount;
	}
}
