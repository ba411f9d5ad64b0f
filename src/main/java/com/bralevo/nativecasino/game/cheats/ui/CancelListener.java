/*
 * Touch handler for the CANCEL label. It closes the overlay without sending anything to the game.
 */
package com.bralevo.nativecasino.game.cheats.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class CancelListener extends InputListener {
	
	final CheatsOverlay owner;

	CancelListener(CheatsOverlay overlay) {
		this.owner = overlay;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		owner.enabled = false;
		return super.touchDown(event, x, y, pointer, button);
	}
}
