/*
 * Runs when the win panel is dismissed and undoes the locks that onSpinResult and showWildChoosing
 * set: bet buttons, stop button, handle scene and coin slot.
 */
package com.bralevo.nativecasino.game.bigwin;

import com.bralevo.nativecasino.game.bonus.WinDismissListener;
import com.bralevo.nativecasino.game.handle.HandleScene;
import com.bralevo.nativecasino.game.spin.SpinGameActions;

class SpinCompleteListener implements WinDismissListener {
	final SlotGameView owner;
	final HandleScene backdrop;
	final SpinGameActions gameController;

	SpinCompleteListener(SlotGameView slotGameView, HandleScene backdrop, SpinGameActions gameActions) {
		this.owner = slotGameView;
		this.backdrop = backdrop;
		this.gameController = gameActions;
	}

	@Override
	public void onDismiss() {
		owner.spinControls.setBetControlsEnabled(true);
		owner.spinControls.setStopEnabled(true);
		backdrop.setEnabled(true);
		owner.updateSpinButtons(true);
		// Auto spin resumes last, after the controls are enabled again.
		gameController.startAutoSpin();
	}
}
