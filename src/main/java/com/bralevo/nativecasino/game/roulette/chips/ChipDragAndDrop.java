/*
 * A DragAndDrop with extra fields (dragging flag, chip payload, validity) that callers set and
 * read; nothing here acts on them.
 */
package com.bralevo.nativecasino.game.roulette.chips;

import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;

public class ChipDragAndDrop extends DragAndDrop {

	private boolean dragging;
	
	private Chip payload;
	private boolean valid;
	
	private final int dragThreshold = 150;
	
	public ChipDragAndDrop() {
		// Touch focus stays with the source actor when a drag starts.
		setCancelTouchFocus(false);
		// In milliseconds: a drop counts only after the drag has lasted 150 ms.
		setDragTime(dragThreshold);
	}

	public boolean isDragging() {
		return dragging;
	}

	public void setDragging(boolean dragging) {
		this.dragging = dragging;
	}

	public Chip getPayload() {
		return payload;
	}

	public void setPayload(Chip payload) {
		this.payload = payload;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public boolean isValid() {
		return valid;
	}
	
}
