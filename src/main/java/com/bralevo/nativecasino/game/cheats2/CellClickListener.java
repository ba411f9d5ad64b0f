/*
 * Forwards a click on a CheatCell to a CellSelectionListener, passing the label number, row and
 * value that were fixed when the cell was built.
 */
package com.bralevo.nativecasino.game.cheats2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CellClickListener extends ClickListener {
    final CheatCell cell;
    final CellSelectionListener listener;

    final int label, row, value;

    CellClickListener(CheatCell cell, CellSelectionListener listener, int label, int row, int value) {
        this.cell = cell;
        this.listener = listener;
        this.label = label;
        this.row = row;
        this.value = value;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The event and the click coordinates are ignored, so every click on a cell reports the
        // same three ints.
        listener.onSelect(label, row, value);
    }
}
