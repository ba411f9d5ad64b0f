/*
 * Keeps a text given at construction and passes it to activity.overlay.showMessage when run.
 */
package com.bralevo.nativecasino.game.ui.activities;

class BlackjackTextRunnable implements Runnable {
	final BlackjackActivity activity;
	final String text;

	BlackjackTextRunnable(BlackjackActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void run() {
		activity.overlay.showMessage(text);
	}
}
