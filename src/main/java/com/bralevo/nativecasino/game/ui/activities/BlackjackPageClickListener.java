/*
 * Makes a tap on a tutorial page call showLoginDialogFromMenu on the activity reached through the
 * fragment's adapter.
 */
package com.bralevo.nativecasino.game.ui.activities;

import android.view.View;

class BlackjackPageClickListener implements View.OnClickListener {

	final BlackjackPageFragment fragment;

	BlackjackPageClickListener(BlackjackPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.adapter.activity.showLoginDialogFromMenu();
	}
}
