/*
 * Touch fallback for the direction choice. While BonusGame.tiltPending is set, a tap on the left
 * or right half of the screen picks 0 or 1 and closes the window, competing with the tilt check
 * and the countdown.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorSounds;

class TapListener extends ClickListener {

	final BonusGame game;
	final BonusScreen screen;

	TapListener(BonusGame bonusGame, BonusScreen artScreen) {
		game = bonusGame;
		screen = artScreen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Returning false while no choice is open means this listener gets no touchUp for that
		// press.
		return game.tiltPending && super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if (game.tiltPending) {
            HotelOfHorrorSounds.getInstance().playClick3();
			// Right half of the screen picks direction 1, left half direction 0
			if (x > Gdx.graphics.getWidth() / 2) {
				screen.chooseDirection(1); 
			} else {
				screen.chooseDirection(0);
			}
			game.tiltPending = false;
			game.directionChosen = true;
			super.touchUp(event, x, y, pointer, button);
		}
	}
}
