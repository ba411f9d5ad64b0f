package com.bralevo.nativecasino.common.chipselection;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;

public abstract class ChipDragAndDrop extends DragAndDrop {
	static final String TAG = ChipDragAndDrop.class.getSimpleName();
	/**
	 * Milliseconds a touch must be held before dragging starts.
	 */
	private final int dragThreshold = 150;
	final Chip chip;
	final ChipHolder holder;
	/**
	 * Creates drag and drop behavior object with given parameters
	 * @param chip - chip associated with current drag source 
	 * @param holder - holder instance that receives the chip when dragging starts
	 * @param targets - array of possible drop target
	 */
	public ChipDragAndDrop(Chip chip, ChipHolder holder, Actor... targets) {
		// One source, on the chip's front actor, and one target per actor, all sharing this chip.
		// With no targets a drag starts but nothing accepts the drop.
		this.chip = chip;
		this.holder = holder;
		addSource(new ChipDragSource(this));
		for (Actor target : targets) {
			addTarget(new ChipDropTarget(this, target));
		}
		setDragTime(dragThreshold);
	}
	/**
	 * Method that controls condition of performing drop operation for this chip
	 * @param chip - source of current drag operation
	 * @param target - drop position
	 * @return true if the drop can be performed
	 */
	protected abstract boolean canDrop(Chip chip, Actor target);
	/**
	 * 
	 * @param chip - source of current drag operation
	 * @param target - drop position
	 */
	protected abstract void onChipDropped(Chip chip, Actor target);
	/**
	 * Called when the drop is finished
	 *
	 */
	public abstract void onDropFinished();
}
