package com.bralevo.nativecasino.game.ui.common;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.apptracking.TrackerProxy;
import com.bralevo.nativecasino.apptracking.TrackingEvent;

/**
 * This class updates the in-game menu button as the menu drawer changes.
 */
class ActionBarMenuListener implements DrawerLayout.DrawerListener {

	final BaseGameActivity activity;

	/**
	 * A class constructor that constructs a new ActionBarMenuListener object with the given BaseGameActivity.
	 * @param activity BaseGameActivity whose menu button is updated.
	 */
	ActionBarMenuListener(BaseGameActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Slide progress is ignored; the button changes only in the other callbacks.
	 */
	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
		// NOP
	}

	// Shows the pressed menu button and tracks the in-game menu.
	@Override
	public void onDrawerOpened(View drawerView) {
		ViewGroup.LayoutParams params = activity.menuButton.getLayoutParams();
		// Width is read in pixels from the pressed dimension resource; the params must be set
		// again for the new width to take effect.
		params.width = activity.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.game_action_bar_menu_btn_width_pressed);
		activity.menuButton.setLayoutParams(params);
		activity.menuButton.setBackgroundResource(R.drawable.game_action_bar_menu_btn_pressed);
		// One INGAME_MENU event is sent on every call.
		TrackerProxy.track(TrackingEvent.INGAME_MENU);
	}

	// Restores the default menu button.
	@Override
	public void onDrawerClosed(View drawerView) {
		ViewGroup.LayoutParams params = activity.menuButton.getLayoutParams();
		// Uses the default dimension, the counterpart of the pressed width above.
		params.width = activity.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.game_action_bar_menu_btn_width_default);
		activity.menuButton.setLayoutParams(params);
		activity.menuButton.setBackgroundResource(R.drawable.game_action_bar_menu_btn_default);
	}

	// Animates the menu button while the drawer is settling and the right drawer is reported open
	// by isDrawerOpen().
	@Override
	public void onDrawerStateChanged(int state) {
		// Other states, and settling without the right drawer open, leave the button unchanged.
		if (state == DrawerLayout.STATE_SETTLING && activity.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
			activity.menuButton.startAnimation(activity.menuDefaultAnimation);
		}
	}
}
