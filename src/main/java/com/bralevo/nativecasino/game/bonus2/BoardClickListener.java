package com.bralevo.nativecasino.game.bonus2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

/**
 * A selection is made only when touch down and touch up land on the same unrevealed button.
 */
class BoardClickListener extends ClickListener {

	final MagicSevenBoard board;
	final Array buttons;
	/** Receives the index of selected item for the feature to continue animation */
	final SelectionListener listener;
	
	BoardClickListener(MagicSevenBoard board, Array buttons, SelectionListener reaction) {
		this.board = board;
		this.buttons = buttons;
		this.listener = reaction;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		int pressedIndex = board.indexAt(x, y); 
		board.pressedIndex = -1;
		// Do NOT flip prize-revealed areas and rely on touch mask to find index
		if (pressedIndex != -1 && !board.revealedIndices.contains(pressedIndex)) {
			board.pressedIndex = pressedIndex;
			((FlippableImage)buttons.get(pressedIndex)).setFlipped(true);
		}
		// Returning true keeps touchUp coming to this listener even when the press misses every
		// button.
		return true;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		int releasedIndex = board.indexAt(x, y);
		// Every button is unflipped on release, whatever was pressed, so no pressed image remains
		// after a miss or a drag.
		for (Object button1 : buttons) {
			((FlippableImage)button1).setFlipped(false);
		}
		// Don't allow selection if outside, or revealed already
		if (releasedIndex != -1 && releasedIndex == board.pressedIndex && !board.revealedIndices.contains(releasedIndex)) {
			// Start the animation at the button position in board coordinates
			board.effects.setPosition(board.buttonX(releasedIndex) - board.getX(), board.buttonY(releasedIndex) - board.getY(), 1);
			board.effects.start(new ReleaseCallback(this));
			((FlippableImage)buttons.get(releasedIndex)).setVisible(false);
			// Here pressedIndex equals releasedIndex. It is cleared afterwards so that a later
			// touchUp without a fresh press selects nothing.
			listener.onSelect(board.pressedIndex);
			// Clear the pressed index for the next touch
			board.pressedIndex = -1;
		}
	}
}
