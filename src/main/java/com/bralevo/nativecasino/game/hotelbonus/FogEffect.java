/*
 * Fog layer tiled across the screen. It drifts sideways on its own clock and moves vertically with
 * the shared scroll offset. update sets the tile positions and must run before draw.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;

public class FogEffect {

	private int x1;
	private int x2;
	private int x3;
	private int y1;
	private int y2;
	private float offset;
	private int fogHeight;
	private int fogWidth;
	private float scrollSpeed;
	private Texture fogTexture;

	public FogEffect() {
		fogTexture = HotelOfHorrorAssets.getInstance().getTexture("hotel_of_horror/bonus/fog_bonus.png");
		fogWidth = fogTexture.getWidth();
		fogHeight = fogTexture.getHeight();
		scrollSpeed = Gdx.graphics.getWidth() / 32f;
	}

	public void reset() {
		offset = 0f;
	}

	// Tiles the fog texture up to three columns and two rows across the screen
	public void draw(Batch batch) {
		batch.draw(fogTexture, x1, y1);
		if (x2 < Gdx.graphics.getWidth()) {
			batch.draw(fogTexture, x2, y1);
		}
		if (x3 < Gdx.graphics.getWidth()) {
			batch.draw(fogTexture, x3, y1);
		}

		if (y2 < Gdx.graphics.getHeight()) {
			batch.draw(fogTexture, x1, y2);
		}

		if (y2 < Gdx.graphics.getHeight() && x2 < Gdx.graphics.getWidth()) {
			batch.draw(fogTexture, x2, y2);
		}

		if (y2 < Gdx.graphics.getHeight() && x3 < Gdx.graphics.getWidth()) {
			batch.draw(fogTexture, x3, y2);
		}

	}

	public void update(int scrollOffset, float delta) {
		// Java's % keeps the sign, so y1 falls in (-h, 0]. For example, an offset of 250 with a
		// 100-pixel texture gives y1 = -50 and y2 = 50.
		y1 = (-scrollOffset) % fogTexture.getHeight();
		y2 = y1 + fogHeight;

		// The sideways drift runs at screen width / 32 pixels per second and keeps adding up until
		// reset. The modulo wraps it into one tile width.
		offset = offset + scrollSpeed * delta;
		x1 = (-(int) offset) % fogWidth;
		x2 = x1 + fogWidth;
		x3 = x2 + fogWidth;
	}
}
