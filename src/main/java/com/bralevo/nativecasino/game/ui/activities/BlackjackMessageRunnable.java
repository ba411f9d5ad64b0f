/*
 * Keeps a message given at construction and hands it to activity.overlay.showTemporaryMessage when
 * run.
 */
package com.bralevo.nativecasino.game.ui.activities;

class BlackjackMessageRunnable implements Runnable {

	final BlackjackActivity activity;
	final String message;

	BlackjackMessageRunnable(BlackjackActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		activity.overlay.showTemporaryMessage(message);
	}

}
