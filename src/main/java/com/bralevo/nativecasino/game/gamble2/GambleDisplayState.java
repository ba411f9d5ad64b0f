package com.bralevo.nativecasino.game.gamble2;

/**
 * What the limits panel shows during a double-up: the "double to" amount (min bet row), the
 * "double half to" amount (max bet row) and the banked amount, each with a flag telling whether
 * its label is filled. Built by GambleResultBuilder; immutable.
 */
public class GambleDisplayState {

	private final long minBet;
	private final long maxBet;
	private final long bank;
	private final boolean hasMinBet;
	private final boolean hasMaxBet;
	private final boolean hasBank;

	public GambleDisplayState(long minBet, long maxBet, long bank, boolean hasMinBet, boolean hasMaxBet, boolean hasBank) {
		this.minBet = minBet;
		this.maxBet = maxBet;
		this.bank = bank;
		this.hasMinBet = hasMinBet;
		this.hasMaxBet = hasMaxBet;
		this.hasBank = hasBank;
	}

	public long getMinBet() {
		return minBet;
	}

	public long getMaxBet() {
		return maxBet;
	}

	public long getBank() {
		return bank;
	}

	public boolean hasMinBet() {
		return hasMinBet;
	}

	public boolean hasMaxBet() {
		return hasMaxBet;
	}

	public boolean hasBank() {
		return hasBank;
	}
}
