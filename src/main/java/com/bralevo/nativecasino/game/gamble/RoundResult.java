/*
 * Holds a round id, a HandRank, and bet and card lists, all set once in the constructor; the lists
 * are stored and returned as the same references, so callers share them.
 */
package com.bralevo.nativecasino.game.gamble;

import com.bralevo.nativecasino.game.poker.hand.HandRank;

import java.util.List;

public class RoundResult {
	private long roundId;
	private HandRank state;
	private List bets;
	private List cards;
	
	public RoundResult(long roundId, HandRank state, List bets, List cards) {
		super();
		this.roundId = roundId;
		this.state = state;
		this.bets = bets;
		this.cards = cards;
	}

	public long getRoundId() {
		return roundId;
	}

	public HandRank getState() {
		return state;
	}

	public List getBets() {
		return bets;
	}

	public List getCards() {
		return cards;
	}
}
