/*
 * Holds the covered numbers, payout ratio and a changeable id for one bet; each bet enum constant
 * owns one of these and forwards its getters to it.
 */
package com.bralevo.nativecasino.game.roulette.bets.street;

public class BetOdds {

	private int betId;
	private final int[] numbers;
    private final int payout;
	
	public BetOdds(int betId, int[] numbers, int payout) {
		this.betId = betId;
		this.numbers = numbers;
		this.payout = payout;
	}
	
	BetOdds(int betId, int number, int payout) {
		this.betId = betId;
		this.numbers = new int[] { number };
		this.payout = payout;
	}

	public int getPayout() {
		return payout;
	}

	public int[] getNumbers() {
		// Returns the stored array itself, so a caller that edits it changes this bet's numbers.
		return numbers;
	}

	public int getBetId() {
		return betId;
	}

	public void setBetId(int betId) {
		this.betId = betId;
	}

}
