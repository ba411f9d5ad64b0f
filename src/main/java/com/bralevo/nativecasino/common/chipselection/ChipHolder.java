/*
 * Keeps the selected chip; clicks and drag starts set it.
 */
package com.bralevo.nativecasino.common.chipselection;

public interface ChipHolder {
	public Chip getChip();
	public void setChip(Chip chip);
}
