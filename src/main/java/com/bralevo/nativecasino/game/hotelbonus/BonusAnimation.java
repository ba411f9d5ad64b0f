/*
 * Looping zombie-frame animation at 0.2 seconds per frame that draws nothing until play() is
 * called. The caller feeds time through advance() and renders with drawAt(), which centers the
 * current frame horizontally on posX.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BonusAnimation extends Animation<TextureRegion> {

	private float stateTime;
	private int frameOffset;
	private boolean playing;

	public BonusAnimation() {
		super(0.2f, new Array(HotelOfHorrorAssets.getInstance().getZombieFrames()), PlayMode.LOOP);
		// Half the first frame's width, subtracted from posX in drawAt to center frames.
		frameOffset = getKeyFrame(0).getRegionWidth() / 2;
	}

	public void play() {

		// A call while already playing keeps the current time instead of restarting.
		if (!playing) {

			stateTime = 0;
			playing = true;
		}
	}

	public void drawAt(Batch batch, int posX, int posY) {

		if (playing) {
			batch.draw(getKeyFrame(stateTime), posX - frameOffset, posY);
		}
	}

	public void advance(float deltaTime) {

		if (playing) {
			stateTime += deltaTime;
		}
	}
}
