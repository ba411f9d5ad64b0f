/*
 * Chest version of BonusItem, drawn horizontally centred on the given x. show sets opened, and
 * reset clears it.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;

public class ChestItem extends BonusItem {

	private Texture closedTexture = HotelOfHorrorAssets.getInstance().getTexture("hotel_of_horror/bonus/chest_closed.png");
	private Texture openedTexture = HotelOfHorrorAssets.getInstance().getTexture("hotel_of_horror/bonus/chest_opened.png");
	private boolean opened;

	public ChestItem() {
		amountLabel.setWidth(closedTexture.getWidth());
		amountLabel.setAlignment(Align.center);
	}

	/**
	 * Nothing is drawn once the item is collected. The amount label is drawn only while opened is
	 * false: it spans the chest width and sits a quarter of its height below y.
	 */
	public void draw(Batch batch, int x, int y) {
		if (!collected) {
			batch.draw(opened ? closedTexture : openedTexture, x - closedTexture.getWidth() / 2, y);
			if (!opened) {
				amountLabel.setPosition(x - closedTexture.getWidth() / 2, y - amountLabel.getHeight() / 4f);
				amountLabel.draw(batch, 1f);
			}
		}
	}

	public void reset() {
		opened = false;
	}

	public boolean isOpened() {
		return opened;
	}

	public int getHeight() {
		return closedTexture.getHeight();
	}

	@Override
	public void show(long amount, boolean flag) {
		super.show(amount, flag);
		opened = true;
	}
}
