/*
 * Starts the win sequence on the chooser's video controller and reveals the result image with a
 * zoom. The image starts at scale 1.5, centred on the chooser's halfWidth and halfHeight, and
 * settles to normal size over 0.5 s while staying centred.
 */
package com.bralevo.nativecasino.game.bigwin;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class WinPopupShowTask implements Runnable {
	final WildChooser wildChooser;

	WinPopupShowTask(WildChooser wildChooser) {
		this.wildChooser = wildChooser;
	}

	@Override
	public void run() {
		wildChooser.videoController.startWinSequence();
		wildChooser.resultImage.setVisible(true);

		float width = wildChooser.resultImage.getWidth();
		float height = wildChooser.resultImage.getHeight();

		wildChooser.resultImage.setScale(1.5f, 1.5f);
		wildChooser.resultImage.setPosition((int) (wildChooser.halfWidth - 1.5f * width / 2), (int) (wildChooser.halfHeight - 1.5f * height / 2));
		wildChooser.resultImage.addAction(Actions.parallel(Actions.parallel(
				Actions.scaleTo(1f, 1f, 0.5f),
				Actions.moveTo((int) (wildChooser.halfWidth - width / 2), (int) (wildChooser.halfHeight - height / 2), 0.5f))));

	}
}
