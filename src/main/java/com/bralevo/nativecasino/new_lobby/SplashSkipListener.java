/*
 * Skip handler that acts only while the video view is VISIBLE (0) and the player exists and is
 * playing; it then stops and releases the player and opens the lobby.
 */
package com.bralevo.nativecasino.new_lobby;

import android.view.View;

class SplashSkipListener
	implements android.view.View.OnClickListener
{
	final SplashScreenActivity activity;

	SplashSkipListener(SplashScreenActivity splashscreenactivity)
	{
		activity = splashscreenactivity;
	}

	public void onClick(View view)
	{
		if(activity.videoView.getVisibility() == 0 && activity.player != null && activity.player.isPlaying())
		{
			activity.player.stop();
			activity.player.release();
			activity.openLobby();
		}
	}
}
