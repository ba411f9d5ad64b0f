/*
 * Immutable record of one pick in a bonus round, holding the picked index, its result and an extra
 * pick value. All three are fixed at construction and read only through getters.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.slots.gladiator;

public class ColiseumBonusData {
	private int pickIndex;
	private int pickResult;
	private int extraPick;

	public ColiseumBonusData(int pickIndex, int pickResult, int extraPick) {
		this.pickIndex = pickIndex;
		this.pickResult = pickResult;
		this.extraPick = extraPick;
	}

	public int getPickIndex() {
		return pickIndex;
	}

	public int getPickResult() {
		return pickResult;
	}

	public int getExtraPick() {
		return extraPick;
	}

}
