/*
 * Builds the ChipActor used for a chip by chips and boards.
 */
package com.bralevo.nativecasino.common.chipselection;

public interface ChipFactory {
	public ChipActor create(Chip chip);
}
