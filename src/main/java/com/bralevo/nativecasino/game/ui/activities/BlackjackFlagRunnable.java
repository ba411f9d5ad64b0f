/*
 * Keeps the gameOver flag given at construction and passes it to activity.overlay.showResult when
 * run.
 */
package com.bralevo.nativecasino.game.ui.activities;

class BlackjackFlagRunnable implements Runnable {

	final BlackjackActivity activity;
	final boolean gameOver;

	BlackjackFlagRunnable(BlackjackActivity activity, boolean gameOver) {
		this.activity = activity;
		this.gameOver = gameOver;
	}

	@Override
	public void run() {
		activity.overlay.showResult(gameOver);
	}

}
