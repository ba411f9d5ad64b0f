/*
 * Toggles the value selection on the cheat panel. Clicking the selected value clears it and turns
 * its label white, so the next slot click empties that slot. Clicking another value tints it teal,
 * makes it the selection and turns every other label in the row white, so at most one value looks
 * selected.
 */
package com.bralevo.nativecasino.game.cheats;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

class ValueClickListener extends ClickListener {
	final CheatStage owner;
	final PTCCard.PTCCardValueType value;
	final Label label;
	final HorizontalGroup group;

	ValueClickListener(CheatStage owner, PTCCard.PTCCardValueType valueType, Label value, HorizontalGroup values) {
		this.owner = owner;
		this.value = valueType;
		label = value;
		group = values;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (owner.selectedValue == value) {
			owner.selectedValue = null;
			label.setColor(Color.WHITE);
		} else {
			label.setColor(Color.TEAL);
			owner.selectedValue = value;

			// Resetting the whole row avoids keeping a reference to the previously chosen label.
			for (Actor actor: group.getChildren()) {
				if (actor != label)
					actor.setColor(Color.WHITE);
			}
		}
	}
}
