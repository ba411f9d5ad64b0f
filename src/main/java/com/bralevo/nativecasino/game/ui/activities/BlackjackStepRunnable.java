/*
 * When run, calls activity.showRules; it holds only the activity reference.
 */
package com.bralevo.nativecasino.game.ui.activities;

class BlackjackStepRunnable implements Runnable {
	final BlackjackActivity activity;

	BlackjackStepRunnable(BlackjackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showRules();
	}
}
