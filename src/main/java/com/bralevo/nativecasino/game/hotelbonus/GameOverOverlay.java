/*
 * Full-screen game-over effect. start must run first: it centres the image and resets the pulse.
 * Each frame, draw covers the screen with opaque black and draws the image scaled about its own
 * centre. act pulses the scale and calls EndListener.onGameOver when the pulses are done.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;

public class GameOverOverlay extends Actor {

	private Texture image;
	private float scale;
	private int halfHeight;
	private int halfWidth;
	private Color overlayColor;
	private EndListener listener;
	private int pulseCount;
	private float pulseSpeed;
	private int x;
	private int y;
	private ShapeRenderer shapeRenderer = new ShapeRenderer();

	public GameOverOverlay(EndListener artListener) {
		listener = artListener;
		image = HotelOfHorrorAssets.getInstance().getTexture("hotel_of_horror/bonus/game_over.jpg");
		overlayColor = new Color(0, 0, 0, 1);
		pulseSpeed = 1f;
	}

	public void start() {
		halfWidth = image.getWidth() / 2;
		halfHeight = image.getHeight() / 2;
		x = Gdx.graphics.getWidth() / 2 - image.getWidth() / 2;
		y = Gdx.graphics.getHeight() / 2 - image.getHeight() / 2;

		pulseSpeed = 5f;
		scale = 1f;
		pulseCount = 0;
		setVisible(true);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!isVisible()) {
			return;
		}

		// ShapeRenderer is not run inside an active batch here. The batch is ended around the fill
		// and begun again before the image.
		batch.end();

		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		// Recreated on demand, because setStage disposes of it when the actor leaves a stage.
		if (shapeRenderer == null) {
			shapeRenderer = new ShapeRenderer();
		}
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(overlayColor);
		shapeRenderer.rect(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		shapeRenderer.end();

		Gdx.gl.glDisable(GL20.GL_BLEND);

		batch.begin();

		batch.draw(image, x, y, halfWidth, halfHeight, image.getWidth(), image.getHeight(), scale, scale, 0f, 0, 0, image.getWidth(), image.getHeight(), false, false);
	}

	@Override
	protected void setStage(Stage stage) {
		super.setStage(stage);
		if (stage == null && shapeRenderer != null) {
			shapeRenderer.dispose();
			shapeRenderer = null;
		}
	}

	// Pulses the image between scale 1 and 3, finishing after three pulses
	@Override
	public void act(float delta) {
		if (!isVisible()) {
			return;
		}

		// At 5 per second the scale climbs from 1 to 3 in 0.4 s and falls back in 0.4 s, so the
		// third peak comes at about 2 s. start sets the speed to 5, replacing the constructor's 1.
		scale += pulseSpeed * delta;
		if (scale >= 3f && pulseSpeed > 0) {
			pulseSpeed *= -1f;
			pulseCount++;
			if (pulseCount >= 3) {
				setVisible(false);
				listener.onGameOver();
			}
		} else if (scale <= 1f && pulseSpeed < 0) {
			pulseSpeed *= -1f;
		}
		super.act(delta);
	}
}
