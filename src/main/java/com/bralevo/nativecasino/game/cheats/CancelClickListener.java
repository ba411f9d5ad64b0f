/*
 * Handles clicks on the cheat panel's CANCEL label by closing the panel without sending anything;
 * cards already placed in the slots stay there for the next opening.
 */
package com.bralevo.nativecasino.game.cheats;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CancelClickListener extends ClickListener {
	final CheatStage owner;

	CancelClickListener(CheatStage owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		owner.closeCheatPanel();
	}
}
