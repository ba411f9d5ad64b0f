/*
 * Drop target wrapping one of the owner's target actors. It accepts every drag that hovers over
 * it; on drop, the owner's canDrop decides whether onChipDropped runs, otherwise a message is
 * logged, and onDropFinished runs in both cases.
 */
package com.bralevo.nativecasino.common.chipselection;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

class ChipDropTarget extends DragAndDrop.Target {
	final ChipDragAndDrop owner;
	ChipDropTarget(ChipDragAndDrop owner, Actor actor) {
		super(actor);
		this.owner = owner;
	}
	@Override
	public boolean drag(DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {
		return true;
	}
	@Override
	public void drop(DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {
		CoreUtils.logMessage(ChipDragAndDrop.TAG, "Drop " + owner.chip.toString());
		if (owner.canDrop(owner.chip, getActor())) {
			owner.onChipDropped(owner.chip, getActor());
		} else {
			CoreUtils.logMessage(ChipDragAndDrop.TAG, "Bet can't be performed");
		}
		owner.onDropFinished();
	}
}
