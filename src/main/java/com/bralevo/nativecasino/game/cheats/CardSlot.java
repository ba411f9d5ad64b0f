/*
 * One clickable card position in the cheat panel's rows; it starts showing a card back, and its
 * own listener sets or clears the card it holds.
 */
package com.bralevo.nativecasino.game.cheats;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bralevo.nativecasino.game.doubleup.view.HandSize;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

class CardSlot extends Image {
	/**
	 * Null while the slot is empty; the command builder then fills it with a random card that no
	 * slot holds.
	 */
	PTCCard card;
	final CheatStage owner;
	private ClickListener clickListener;

	CardSlot(final CheatStage owner) {
		super(GameAssets.getInstance().getCardBackTexture(HandSize.MIDDLE));
		clickListener = new CardSlotClickListener(this);

		this.owner = owner;
		addListener(clickListener);
	}
}
