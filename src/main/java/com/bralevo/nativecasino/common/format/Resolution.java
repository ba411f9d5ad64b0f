/*
 * Screen-size buckets chosen by AssetResolver, each with a label matching its data/ folder name.
 */
package com.bralevo.nativecasino.common.format;

public enum Resolution {
	X_BIG("x_big"),
	BIG("big"),
	MIDDLE("middle"),
	SMALL("small"),
	EXTRA_SMALL("extra_small");

	private final String label;

	private Resolution(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
}
