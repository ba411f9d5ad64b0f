/*
 * Told when a fling removes a chip, given a newly built actor.
 */
package com.bralevo.nativecasino.common.chipselection;

public interface ChipListener {
	public void onChipRemoved(ChipActor actor);
}
