/*
 * Drag source that starts drags on the chip's cached front actor. Starting a drag selects the chip
 * in the holder and hands the chip's cached back actor to the payload as the dragged actor, offset
 * by half its width and height from the pointer.
 */
package com.bralevo.nativecasino.common.chipselection;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

class ChipDragSource extends DragAndDrop.Source {
	final ChipDragAndDrop owner;
	public ChipDragSource(ChipDragAndDrop owner) {
		super(owner.chip.getFront());
		this.owner = owner;
	}
	@Override
	public DragAndDrop.Payload dragStart(InputEvent event, float x, float y, int pointer) {
		CoreUtils.logMessage(ChipDragAndDrop.TAG, "DragStart " + owner.chip.toString());
		owner.holder.setChip(owner.chip);
		DragAndDrop.Payload result = new DragAndDrop.Payload();
		Actor actor = owner.chip.getBack();
		result.setDragActor(actor);
		result.setValidDragActor(actor);
		owner.setDragActorPosition(-actor.getWidth() / 2.0f, actor.getHeight() / 2.0f);
		return result;
	}
}
