/*
 * Runnable posted to the render thread that rebuilds the table through the controller's
 * restoreState.
 */
package com.bralevo.nativecasino.game.gamble;

class RestoreStateTask implements Runnable {
	final GambleServiceListener listener;
	
	RestoreStateTask(GambleServiceListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.controller.restoreState();
	}
}
