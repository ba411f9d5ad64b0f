/*
 * Start button for the bonus board. On click it hides itself, turns on train updates and tilt
 * reading, starts scrolling and shows the header and HUD.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorSounds;

class StartButton extends ContinueButton {

	final BonusGame game;

	StartButton(BonusGame bonusGame) {
		game = bonusGame;
	}

	@Override
	protected void onClick() {
		setVisible(false);
		game.tapEnabled = true;
		game.startScrolling();
		HotelOfHorrorSounds.getInstance().playClick3();
		game.header.setVisible(true);
		game.hud.setVisible(true);
	}
}
