/*
 * Gives the tutorial ViewPager a new BlackjackPageFragment for each position it asks for and
 * reports tutorialPageCount as the number of pages, with layouts taken from the given array.
 */
package com.bralevo.nativecasino.game.ui.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class BlackjackPagerAdapter extends FragmentPagerAdapter {
	final BlackjackActivity activity;
	final int[] pageLayouts;

	BlackjackPagerAdapter(BlackjackActivity activity, FragmentManager fm, int[] pageLayouts) {
		super(fm);
		this.activity = activity;
		this.pageLayouts = pageLayouts;
	}

	@Override
	public Fragment getItem(int position) {
		return new BlackjackPageFragment(this, position);
	}

	@Override
	public int getCount() {
		// The count comes from tutorialPageCount, not from pageLayouts.length, so the array needs
		// at least that many entries or a page fails with an index error.
		return BlackjackActivity.tutorialPageCount;
	}

} // end PageAdapter
