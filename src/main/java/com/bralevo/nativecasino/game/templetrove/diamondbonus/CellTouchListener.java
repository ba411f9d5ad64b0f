/*
 * Turns one press-and-release on an enabled cell into a single selection.
 */
package com.bralevo.nativecasino.game.templetrove.diamondbonus;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

class CellTouchListener extends InputListener {

    final BonusCell cell;

    CellTouchListener(BonusCell cell) {
        this.cell = cell;
    }

    @Override
    public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
        // Only the first pointer can press a cell; other fingers are ignored.
        if (pointer > 0)
            return false;

        if (cell.state != CellState.Normal)
            return false;

        cell.state = CellState.Pressed;
        cell.selectionFrame.setVisible(true);
        // Returning true makes scene2d send the matching touchUp here, even if the finger has left
        // the cell.
        return true;
    }

    @Override
    public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
        // A release anywhere counts as a selection; the cell locks before notifying, so it cannot
        // be selected twice.
        cell.selectionFrame.setVisible(false);
        cell.state = CellState.Disabled;
        cell.setTouchable(Touchable.disabled);
        cell.onSelected(cell.index);
    }
}
