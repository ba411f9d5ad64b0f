/*
 * Gesture listener on a ChipBoard that, when removable and the board's total is nonzero, turns a
 * fling into removal of the last chip in the board's list, then rebuilds the stack and notifies
 * the board, the callback and the listener.
 */
package com.bralevo.nativecasino.common.chipselection;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class ChipRemoveListener extends ActorGestureListener {
	final ChipBoard board;
	final boolean removable;
	final BetCallback callback;
	final ChipFactory factory;
	ChipRemoveListener(ChipBoard board, boolean removable, BetCallback callback, ChipFactory factory) {
		this.board = board;
		this.removable = removable;
		this.callback = callback;
		this.factory = factory;
	}
	@Override
	public void fling(InputEvent event, float velocityX, float velocityY, int button) {
		if (!removable || board.getTotal() == 0) {
			return;
		}
		Vector2 point = board.stageToLocalCoordinates(new Vector2(event.getStageX(), event.getStageY()));
		// a mostly vertical downward fling outside of any chip removes the last chip
		if (Math.abs(velocityY / velocityX) > 1) {
			if (velocityY < 0) {
				Actor actor = board.hit(point.x, point.y, true);
				if (actor == null) {
					Chip chip = (Chip) board.chips.pop();
					Gdx.app.log(ChipBoard.TAG, "Remove chip " + chip);
					board.rebuild(board.getTotal());
					board.stackChips();
					board.onAmountChanged(board.getTotal());
					// The callback gets the removed value as a negative amount, and the listener
					// gets a new actor for the chip, not one taken from the stack.
					callback.onBetAdded(-chip.getValue(), board.getMaxChips());
					if (board.listener != null) {
						board.listener.onChipRemoved(factory.create(chip));
					}
					board.onClear();
				}
			}
		}
		super.fling(event, velocityX, velocityY, button);
	}
}
