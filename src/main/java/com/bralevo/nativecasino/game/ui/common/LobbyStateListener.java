/*
 * Passes the terms dialog decision, true or false, straight to the game service's setVersionRef.
 */
package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.lobby.dialogs.TermsDecisionListener;

class LobbyStateListener implements TermsDecisionListener {
	
	final BaseGameActivity activity;
	
	LobbyStateListener(BaseGameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onTermsResult(boolean result) {
		activity.gameService.setVersionRef(result);
	}

}
