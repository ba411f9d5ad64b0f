/*
 * Keeps a percent value given at construction and passes it to activity.overlay.setPercent when
 * run.
 */
package com.bralevo.nativecasino.game.ui.activities;

class BlackjackPercentRunnable implements Runnable {
	final BlackjackActivity activity;
	final float percent;

	BlackjackPercentRunnable(BlackjackActivity activity, float percent) {
		this.activity = activity;
		this.percent = percent;
	}

	@Override
	public void run() {
		activity.overlay.setPercent(percent);
	}

}
