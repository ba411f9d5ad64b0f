/*
 * UP button placed directly above its column's visible window; clicking it scrolls the column up
 * by one symbol.
 */
package com.bralevo.nativecasino.game.cheats.ui;

@SuppressWarnings("rawtypes")
class UpButton extends ArrowButton {
	
	final ReelStrip strip;

	public UpButton(ReelStrip reelStrip, ReelColumn column) {
		super(reelStrip, "UP", column);
		this.strip = reelStrip;
		setPosition(column.getX(), column.getVisibleHeight());
	}

	@Override
	public void onClick() {
		column.scrollUp();
	}
}
