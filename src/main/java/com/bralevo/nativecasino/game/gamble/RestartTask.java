/*
 * libGDX timer task that starts the next round; scheduleEnd queues it 1.5 seconds after settling
 * the gamble.
 */
package com.bralevo.nativecasino.game.gamble;

import com.badlogic.gdx.utils.Timer.Task;

class RestartTask extends Task {
	final GambleController controller;
	
	RestartTask(GambleController controller) {
		this.controller = controller;
	}
	
	@Override
	public void run() {
		controller.startNextRound();
	}
}
