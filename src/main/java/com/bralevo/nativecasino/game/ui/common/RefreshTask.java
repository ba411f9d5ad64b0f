package com.bralevo.nativecasino.game.ui.common;

class RefreshTask implements Runnable {

	final BaseGameActivity activity;
	
	RefreshTask(BaseGameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run() {
		// The lobby state is read afresh on each run, not stored.
		activity.showLobbyDialog(activity.getLobbyConfig().getState(activity));
	}

}
