/*
 * Updates one card slot when it is clicked, using the suit and value currently selected on the
 * panel. If either is missing, the slot is emptied and shows the card back again. Otherwise the
 * card is placed only when no slot in the three rows already holds it, and the slot's drawable
 * region is swapped for that card's face.
 */
package com.bralevo.nativecasino.game.cheats;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bralevo.nativecasino.game.doubleup.view.HandSize;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

class CardSlotClickListener extends ClickListener {
	final CardSlot slot;

	CardSlotClickListener(CardSlot cardSlot) {
		slot = cardSlot;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(slot.owner.selectedSuit == null || slot.owner.selectedValue == null) {
			slot.card = null;
			((TextureRegionDrawable)slot.getDrawable()).setRegion(new TextureRegion(GameAssets.getInstance().getCardBackTexture(HandSize.MIDDLE)));
		} else {
			PTCCard newCard = new PTCCard(slot.owner.selectedSuit.getValue(), slot.owner.selectedValue.getValue());

			// A card may be placed in only one slot
			for(Actor card: slot.owner.firstRow.getChildren()) {
				// Every child is cast to CardSlot, so the rows must hold only slots; clicking a
				// slot that already shows this same card also returns here and leaves it
				// unchanged.
				if(newCard.equals(((CardSlot)card).card))
					return;
			}

			for(Actor card: slot.owner.secondRow.getChildren()) {
				if(newCard.equals(((CardSlot)card).card))
					return;
			}

			for(Actor card: slot.owner.thirdRow.getChildren()) {
				if(newCard.equals(((CardSlot)card).card))
					return;
			}

			slot.card = newCard;
			((TextureRegionDrawable)slot.getDrawable()).setRegion(new TextureRegion(GameAssets.getInstance().getCardTexture(slot.card, HandSize.MIDDLE)));
		}

	}
}
