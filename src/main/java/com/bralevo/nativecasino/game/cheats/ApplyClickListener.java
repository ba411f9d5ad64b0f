/*
 * Handles clicks on the cheat panel's APPLY label. It sends the command string built from the
 * panel's card slots to the controller, then closes the panel, which hands input back to the
 * previous processor.
 */
package com.bralevo.nativecasino.game.cheats;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bralevo.nativecasino.game.gamble.GambleController;

class ApplyClickListener extends ClickListener {
	final CheatStage owner;
	final GambleController game;

	ApplyClickListener(CheatStage owner, GambleController controller) {
		this.owner = owner;
		game = controller;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		game.sendRequest(owner.buildCheatCommand());
		owner.closeCheatPanel();
	}

}
