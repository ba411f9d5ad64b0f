/*
 * Keeps the tutorial pager's page indicator and its hint label in step with the page the user
 * moves to.
 */
package com.bralevo.nativecasino.game.ui.activities;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.bralevo.nativecasino.resources.ResourceIds;

class BlackjackPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final BlackjackActivity activity;
	final TextView pageLabel;

	BlackjackPageChangeListener(BlackjackActivity activity, TextView pageLabel) {
		super();
		this.activity = activity;
		this.pageLabel = pageLabel;
	}

	// called with the index of the page that became active
	@Override
	public void onPageSelected(int position) {
		activity.pageIndicator.setActivePage(position);
		// position is zero-based, so with a tutorialPageCount of 4 only position 3 (3 + 1 == 4)
		// gets the continue text and earlier pages get the next-step text.
		pageLabel
				.setText(position + 1 == BlackjackActivity.tutorialPageCount ? ResourceIds.Tap_anywhere_to_continue
						: ResourceIds.Tap_anywhere_to_go_the_next_step);
	}
}
