package com.bralevo.nativecasino.game.bigwin;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Final step of finishWinAnimation: queues WinFrameHideTask on the background and WinCallbackTask
 * on the popup.
 */
class WinSequenceTask implements Runnable {
	final BigWinPopup popup;

	WinSequenceTask(BigWinPopup popup) {
		this.popup = popup;
	}

	@Override
	public void run() {
		popup.frame.a(true);
		popup.backgroundImage.a(Actions.a(Actions.c(0.5f), Actions.a(new WinFrameHideTask(this))));
		popup.a(Actions.a(Actions.c(0.5f), Actions.a(new WinCallbackTask(this))));

		popup.symbolImage.a(false);
	}
}
