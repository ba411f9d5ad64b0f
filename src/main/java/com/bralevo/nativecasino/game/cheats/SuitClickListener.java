/*
 * Toggles the suit selection on the cheat panel. Clicking the selected suit clears it and turns
 * its image white, so the next slot click empties that slot. Clicking another suit tints it green,
 * makes it the selection and turns every other image in the row white, so at most one suit looks
 * selected.
 */
package com.bralevo.nativecasino.game.cheats;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

class SuitClickListener extends ClickListener {
	final CheatStage owner;
	final PTCCard.PTCCardSuitType suit;
	final Image image;
	final HorizontalGroup group;

	SuitClickListener(CheatStage owner, PTCCard.PTCCardSuitType suitType, Image suit, HorizontalGroup suits) {
		this.owner = owner;
		this.suit = suitType;
		image = suit;
		group = suits;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(owner.selectedSuit == suit) {
			owner.selectedSuit = null;
			image.setColor(Color.WHITE);
		} else {
			image.setColor(Color.GREEN);
			owner.selectedSuit = suit;

			// The whole row is reset instead of tracking the previous pick, so no extra state is
			// kept.
			for(Actor actor: group.getChildren()) {
				if (actor != image)
					actor.setColor(Color.WHITE);
			}
		}
	}
}
