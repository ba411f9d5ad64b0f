/*
 * Handler on the given looper; each message it receives starts the splash video when the
 * activity's lobbyVideo flag is set, and otherwise opens the lobby.
 */
package com.bralevo.nativecasino.new_lobby;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class SplashHandler extends Handler
{
	SplashHandler(SplashScreenActivity activity, Looper looper)
	{
		super(looper);
		this.activity = activity;
	}

	final SplashScreenActivity activity;

	@Override
	public void handleMessage(Message message)
	{
		if(activity.lobbyVideo)
		{
			activity.startVideo();
			return;
		} else
		{
			activity.openLobby();
			return;
		}
	}
}
