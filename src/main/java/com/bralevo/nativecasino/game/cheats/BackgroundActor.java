/*
 * Draws the table background texture cropped to a screen-sized window that is centred horizontally
 * on the texture, so one wide image fits different screen widths.
 */
package com.bralevo.nativecasino.game.cheats;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureWrap;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class BackgroundActor extends Actor {

	private Texture texture;
	private int width;
	private int height;

	private int offsetX;
	private int offsetY;

	public BackgroundActor() {
		texture = GameAssets.getInstance().getTexture("jacks_or_better/main-bg.jpg");
		texture.setWrap(TextureWrap.ClampToEdge, TextureWrap.ClampToEdge);
		setSize(texture.getWidth(), texture.getHeight());

		width = Gdx.graphics.getWidth();
		height = Gdx.graphics.getHeight();

		// Centers the visible part of the background horizontally
		offsetX = texture.getWidth() / 2 - Gdx.graphics.getWidth() / 2;
		offsetY = 0;
	}

	@Override
	public void draw (Batch batch, float parentAlpha) {
		batch.draw(texture, 0f, 0f, offsetX, offsetY, width, height);
	}

}
