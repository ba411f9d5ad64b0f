package com.bralevo.nativecasino.game.cheats;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Attached by GameTablePanel to each of its children except the hands control.
 */
class TableClickListener extends ClickListener {
	final GameTablePanel owner;

	TableClickListener(GameTablePanel panel) {
		owner = panel;
	}

	// Any touch on the table collapses the hands control; the event is not consumed
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		owner.betControls.resetHands();
		// Returning false also means this listener never tracks the touch, so its click callback
		// does not fire.
		return false;
	}
}
