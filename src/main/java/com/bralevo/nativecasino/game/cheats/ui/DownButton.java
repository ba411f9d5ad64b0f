/*
 * DOWN button placed just below its column's visible window; clicking it scrolls the column down
 * by one symbol.
 */
package com.bralevo.nativecasino.game.cheats.ui;

@SuppressWarnings({"unchecked", "rawtypes"})
class DownButton extends ArrowButton { 
	
	final ReelStrip strip;

	@SuppressWarnings("unchecked")
	public DownButton(ReelStrip reelStrip, ReelColumn column) {
		super(reelStrip, "DOWN", column);
		this.strip = reelStrip;
		setPosition(column.getX(), -buttonY);
	}

	@Override
	public void onClick() {
		column.scrollDown();
	}

}
