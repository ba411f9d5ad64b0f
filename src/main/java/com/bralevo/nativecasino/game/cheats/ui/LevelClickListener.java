/*
 * Maps a level button's 0-based index to the overlay's 1-based level, so the button labelled "1"
 * selects level 1.
 */
package com.bralevo.nativecasino.game.cheats.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LevelClickListener extends ClickListener {
	
	final LevelButton levelButton;
	final CheatsOverlay overlay;
	final int levelIndex;

	LevelClickListener(LevelButton levelButton, CheatsOverlay overlay, int i) {
		this.levelButton = levelButton;
		this.overlay = overlay;
		this.levelIndex = i;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		levelButton.owner.highlightLevel(levelIndex + 1);
	}
}
