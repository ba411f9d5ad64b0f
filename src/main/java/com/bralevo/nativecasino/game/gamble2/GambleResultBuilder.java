/*
 * Fluent builder that gathers the stake, payout, balance and won, doubled and active flags of a
 * gamble round, then turns them into a GambleDisplayState. Each setter returns the same builder so
 * calls can be chained in any order.
 */
package com.bralevo.nativecasino.game.gamble2;

public class GambleResultBuilder {
	
	private long stake;
	private long payout;
	private long balance;
	private boolean won;
	private boolean doubled;
	private boolean active;

	public GambleResultBuilder withStake(long stake) {
		this.stake = stake;
		return this;
	}

	public GambleResultBuilder withPayout(long payout) {
		this.payout = payout;
		return this;
	}

	public GambleResultBuilder withBalance(long balance) {
		this.balance = balance;
		return this;
	}

	public GambleResultBuilder withWon(boolean won) {
		this.won = won;
		return this;
	}

	public GambleResultBuilder withDoubled(boolean doubled) {
		this.doubled = doubled;
		return this;
	}

	public GambleResultBuilder withActive(boolean active) {
		this.active = active;
		return this;
	}
	
	/**
	 * A value that was never set is passed as 0 or false. Each call creates a new state from the
	 * current values, so one builder can be reused.
	 */
	public GambleDisplayState build() {
		return new GambleDisplayState(stake, payout, balance, won, doubled, active);
	}
}
