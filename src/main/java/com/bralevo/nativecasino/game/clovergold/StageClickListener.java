package com.bralevo.nativecasino.game.clovergold;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.bralevo.nativecasino.game.spin3.SlotGameScreen;

class StageClickListener extends InputListener {
	final GameStage stage;
	final SlotGameScreen game;

	StageClickListener(GameStage stage, SlotGameScreen game) {
		this.stage = stage;
		this.game = game;
	}

	/**
	 * Returning true claims the touch. Scene2d only sends touchUp to a listener that accepted
	 * touchDown.
	 */
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return true;
	}

	/**
	 * The tap fires on release: it stops autoplay (the reels' fling starts a spin).
	 */
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		game.updateAutoPlay();
	}
}
