/*
 * Touch handler for the APPLY label. It sends the strip's current centre indexes as a request
 * through GameController and then closes the overlay.
 */
package com.bralevo.nativecasino.game.cheats.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.bralevo.nativecasino.common.game.GameController;

class ApplyListener extends InputListener {
	
	final CheatsOverlay owner;
	final GameController applyCallback;

	ApplyListener(CheatsOverlay overlay, GameController gameController) {
		this.owner = overlay;
		this.applyCallback = gameController;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		 // The string looks like "test 3,0,5,2,1". It is read from owner.reelStrip when touched,
		 // so a strip rebuilt by updateReels is used.
		 applyCallback.sendRequest(owner.reelStrip.toDebugString());
		 owner.enabled = false;
		 // InputListener's default touchDown returns false, so this listener receives no later
		 // touch events for the press.
		 return super.touchDown(event, x, y, pointer, button);
	}
}
