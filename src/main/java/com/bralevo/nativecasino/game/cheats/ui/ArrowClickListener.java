/*
 * Click listener that only forwards to the arrow button's onClick; the strip reference is stored
 * but not used.
 */
package com.bralevo.nativecasino.game.cheats.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ArrowClickListener extends ClickListener {
	
	final ArrowButton owner;
	final ReelStrip strip;

	ArrowClickListener(ArrowButton arrowButton, ReelStrip reelStrip) {
		this.owner = arrowButton;
		this.strip = reelStrip;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		owner.onClick();
	}
}
