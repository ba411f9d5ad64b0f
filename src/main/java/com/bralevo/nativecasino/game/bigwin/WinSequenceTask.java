/*
 * Runs after the view has returned. It reshows the chooser and fades the background and popup over
 * 0.5 s in parallel, chaining WinFrameHideTask and WinCallbackTask, and hides the symbol at once.
 */
package com.bralevo.nativecasino.game.bigwin;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class WinSequenceTask implements Runnable {
	final BigWinPopup popup;

	WinSequenceTask(BigWinPopup popup) {
		this.popup = popup;
	}

	@Override
	public void run() {
		popup.frame.setVisible(true);
		popup.backgroundImage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new WinFrameHideTask(this))));
		popup.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new WinCallbackTask(this))));

		popup.symbolImage.setVisible(false);
	}
}
