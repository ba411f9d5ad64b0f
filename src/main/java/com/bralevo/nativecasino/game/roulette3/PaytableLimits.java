/*
 * Wraps RoLimits and turns its table, straight, dozen/column and fifty-fifty limits into
 * per-bet-type bounds; split, street, corner and six-line bets take the straight minimum and a
 * straight maximum multiplied by how many numbers they cover.
 */
package com.bralevo.nativecasino.game.roulette3;

import com.bralevo.nativecasino.opengateway.service.core.shared.roulette.RoLimits;

public class PaytableLimits {

	private RoLimits limits;

	public PaytableLimits(RoLimits limits) {
		this.limits = limits;
	}

	/**
	 * A table bound of -1 means unset; the table counts as limited only when both bounds are set.
	 */
	public boolean isTableLimited() {
		return limits.getTableLimits().getMinBet() != -1
				&& limits.getTableLimits().getMaxBet() != -1;
	}

	public long getTableMinBet() {
		return limits.getTableLimits().getMinBet();
	}

	public long getTableMaxBet() {
		return limits.getTableLimits().getMaxBet();
	}

	/**
	 * With no table limit any amount passes, so meetsTableMin(0) returns true.
	 */
	public boolean meetsTableMin(long amount) {
		return !isTableLimited() || amount >= getTableMinBet();
	}

	public boolean meetsTableMax(long amount) {
		return !isTableLimited() || amount <= getTableMaxBet();
	}

	public long getStraightMinBet() {
		return limits.getStraightLimits().getMinBet();
	}

	public long getStraightMaxBet() {
		return limits.getStraightLimits().getMaxBet();
	}

	public long getSplitMinBet() {
		return limits.getStraightLimits().getMinBet();
	}

	public long getSplitMaxBet() {
		// With a straight maximum of 100, this gives 200 for splits, and the methods below give
		// 300 for streets, 400 for corners and 600 for six-lines.
		return 2 * limits.getStraightLimits().getMaxBet();
	}

	public long getStreetMinBet() {
		return limits.getStraightLimits().getMinBet();
	}

	public long getStreetMaxBet() {
		return 3 * limits.getStraightLimits().getMaxBet();
	}

	public long getCornerMinBet() {
		return limits.getStraightLimits().getMinBet();
	}

	public long getCornerMaxBet() {
		return 4 * limits.getStraightLimits().getMaxBet();
	}

	public long getSixLineMinBet() {
		return limits.getStraightLimits().getMinBet();
	}

	public long getSixLineMaxBet() {
		return 6 * limits.getStraightLimits().getMaxBet();
	}

	public long getDozenMinBet() {
		return limits.getDozenColumnLimits().getMinBet();
	}

	public long getDozenMaxBet() {
		return limits.getDozenColumnLimits().getMaxBet();
	}

	public long getFiftyFiftyMinBet() {
        return limits.getFiftyFiftyLimits().getMinBet();
	}

	public long getFiftyFiftyMaxBet() {
		return limits.getFiftyFiftyLimits().getMaxBet();
	}

}
