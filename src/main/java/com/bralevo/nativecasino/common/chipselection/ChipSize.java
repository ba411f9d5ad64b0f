package com.bralevo.nativecasino.common.chipselection;

/**
 * List of possible chip sizes
 */
public enum ChipSize {
	/**
	 * Ordinals run from SMALL 0 to DEFAULT 3 in declaration order.
	 */
	SMALL, MIDDLE, LARGE, DEFAULT
}
