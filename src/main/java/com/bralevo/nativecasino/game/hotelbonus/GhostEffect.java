/*
 * A ghost sprite crosses the screen sideways, turning around at each respawn, with a random height
 * and vertical drift. It also moves with the shared scroll offset so it stays with the world.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;

import java.util.Random;

public class GhostEffect {

	private Texture ghostTexture;
	private float x;
	private float y;
	private float speedX;
	private float speedY;
	private Random random;
	private float previousY;
	private int direction = -1;
	private boolean flipped;

	public GhostEffect() {
		ghostTexture = HotelOfHorrorAssets.getInstance().getTexture("hotel_of_horror/bonus/ghost.png");
		speedX = Gdx.graphics.getWidth() / 6f;
		speedY = Gdx.graphics.getHeight() / 24f;
		random = new Random(System.currentTimeMillis());
		respawn();
	}

	/**
	 * direction flips on each respawn, and the texture is mirrored while moving right. x is left
	 * as it is, so the ghost turns back in from the edge it just left.
	 */
	private void respawn() {
		direction *= -1;
		speedY *= (random.nextBoolean() ? -1f : 1f);
		flipped = direction > 0;
		y = (int) (random.nextFloat() * (Gdx.graphics.getHeight() - ghostTexture.getHeight()));
	}

	public void draw(Batch batch) {
		batch.draw(ghostTexture, x, y, ghostTexture.getWidth(), ghostTexture.getHeight(), 0, 0, ghostTexture.getWidth(), ghostTexture.getHeight(), flipped, false);
	}

	public void update(int scrollOffset, float delta) {
		if (x - ghostTexture.getWidth() > Gdx.graphics.getWidth()) {
			respawn();
		} else if (x + 2 * ghostTexture.getWidth() < 0) {
			respawn();
		}

		x += direction * speedX * delta;
		// previousY minus scrollOffset is minus the change in scroll since the last frame, so the
		// ghost shifts down by as much as the world scrolled.
		y += speedY * delta + previousY - scrollOffset;
		previousY = scrollOffset;
	}
}
