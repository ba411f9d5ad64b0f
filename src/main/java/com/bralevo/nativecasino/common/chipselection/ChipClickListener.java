/*
 * Click listener on each ChipActor: a click makes that actor's chip the holder's selection, and
 * does nothing while the actor has no holder.
 */
package com.bralevo.nativecasino.common.chipselection;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChipClickListener extends ClickListener {
	final ChipActor chipActor;
	ChipClickListener(ChipActor chipActor) {
		this.chipActor = chipActor;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (chipActor.holder == null) return;
		chipActor.holder.setChip(chipActor.getChip());
	}
}
