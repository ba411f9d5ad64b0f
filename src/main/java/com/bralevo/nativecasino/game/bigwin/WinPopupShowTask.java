package com.bralevo.nativecasino.game.bigwin;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Places resultImage centred as if scaled by 1.5 (halfWidth - 1.5 * width / 2), then moves it to
 * the centre at natural size over 0.5 s.
 */
class WinPopupShowTask implements Runnable {
	final WildChooser wildChooser;

	WinPopupShowTask(WildChooser wildChooser) {
		this.wildChooser = wildChooser;
	}

	@Override
	public void run() {
		wildChooser.videoController.start();
		wildChooser.resultImage.a(true);

		float width = wildChooser.resultImage.n();
		float height = wildChooser.resultImage.o();

		wildChooser.resultImage.f(1.5f, 1.5f);
		wildChooser.resultImage.a((int) (wildChooser.halfWidth - 1.5f * width / 2), (int) (wildChooser.halfHeight - 1.5f * height / 2));
		wildChooser.resultImage.a(Actions.b(Actions.b(
				Actions.c(1f, 1f, 0.5f),
				Actions.a((int) (wildChooser.halfWidth - width / 2), (int) (wildChooser.halfHeight - height / 2), 0.5f))));

	}
}
