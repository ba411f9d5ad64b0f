/*
 * Switches activity.insuranceIndicator between shown and hidden when run, so the change can be
 * queued as a Runnable.
 */
package com.bralevo.nativecasino.game.ui.activities;

import android.view.View;

class BlackjackCardVisibilityRunnable implements Runnable {

	final BlackjackActivity activity;
	final boolean isVisible;

	BlackjackCardVisibilityRunnable(BlackjackActivity activity, boolean isVisible) {
		this.activity = activity;
		this.isVisible = isVisible;
	}

	@Override
	public void run() {
		if (isVisible) {
			activity.insuranceIndicator.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE, so the hidden indicator also frees its layout space.
			activity.insuranceIndicator.setVisibility(View.GONE);
		}
	}

}
