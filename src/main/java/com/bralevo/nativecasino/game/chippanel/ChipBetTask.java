/*
 * Runs when a dropped chip finishes sliding onto the main bet area: it removes the dragged actor
 * and adds the chip to the area.
 */
package com.bralevo.nativecasino.game.chippanel;

import com.badlogic.gdx.scenes.scene2d.Actor;

class ChipBetTask implements Runnable {
	final ChipDragSource source;
	final Actor actor;

	ChipBetTask(ChipDragSource source, Actor actor) {
		this.source = source;
		this.actor = actor;
	}

	@Override
	public void run() {
		actor.remove();
		source.dragDrop.betArea.addChip(source.dragDrop.chip);
	}
}
