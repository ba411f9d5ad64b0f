/*
 * Timer task that runs once per second after a checkpoint. It counts down on the hint panel, then
 * picks a random direction if none was chosen and restarts scrolling.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.format.I18nManager;

class CountdownTask extends Timer.Task {

	final BonusGame game;
	CountdownTask(BonusGame bonusGame) {
		game = bonusGame;
	}

	@Override
	public void run() {
		if (game.countdown > 0) {
			game.messagePanel.setHintText(String.valueOf(game.countdown));
			game.countdown--;
		} else {
			// directionChosen is true when the tilt or a tap already picked. Otherwise a coin flip
			// picks 0 or 1. Both flags are cleared either way, ready for the next checkpoint.
			if (!game.directionChosen) {
				game.messagePanel.setHintText(I18nManager.getInstance().translate("Random_direction_is_selected"));
				if (game.random.nextBoolean()) {
					game.screen.chooseDirection(0); 
				} else {
					game.screen.chooseDirection(1); 
				}										
			}
			game.train.hideDirection();
			game.tiltPending = false;
			game.directionChosen = false;
			game.startScrolling();
			game.messagePanel.hideBackground();
			game.header.startMarker();
		}
	}
}
