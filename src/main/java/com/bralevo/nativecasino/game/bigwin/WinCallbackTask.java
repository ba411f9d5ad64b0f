/*
 * Final step after the popup's fade-out: notifies the callback through onShow if one is set, then
 * hides the popup group.
 */
package com.bralevo.nativecasino.game.bigwin;

class WinCallbackTask implements Runnable {
	final WinSequenceTask sequence;

	WinCallbackTask(WinSequenceTask sequence) {
		this.sequence = sequence;
	}

	@Override
	public void run() {
		if(sequence.popup.callback != null) {
			sequence.popup.callback.onShow();
		}

		sequence.popup.setVisible(false);
	}
}
