/*
 * Key version of BonusItem. Until the item is collected, it draws its texture centred on x, with
 * the amount label spread across the key's width and half of its height below y.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;

public class KeyItem extends BonusItem {
	
	private Texture keyTexture = HotelOfHorrorAssets.getInstance().getTexture("hotel_of_horror/bonus/key_bonus.png");

	public KeyItem() {
		amountLabel.setWidth(keyTexture.getWidth());
		amountLabel.setAlignment(Align.center);
	}
	
	public void draw(Batch batch, int x, int y) {
		if (!collected) {
			batch.draw(keyTexture, x - keyTexture.getWidth() / 2, y);
			amountLabel.setPosition(x - keyTexture.getWidth() / 2, y - amountLabel.getHeight() / 2f);
			amountLabel.draw(batch, 1f);
		}
	}

	public int getHeight() {
		return keyTexture.getHeight();
	}
}
