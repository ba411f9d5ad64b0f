/*
 * Touch handling for TableSwitchButton: a press shows the pressed image and clicks, dragging
 * across the edge toggles the pressed look, and releasing inside asks the table to switch.
 */
package com.bralevo.nativecasino.game.roulette.betting.controls;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.bralevo.nativecasino.game.roulette.RouletteSoundPlayer;

class TableSwitchButtonListener extends InputListener {

    final TableSwitchButton owner;

    TableSwitchButtonListener(TableSwitchButton owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.setState(owner.selected, true);
        RouletteSoundPlayer.getInstance().playClick();
        // Returning true claims the touch, so this listener also receives touchUp and
        // touchDragged.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (owner.hitTest(x, y)) {
            // A release inside calls only switchTable() and leaves the pressed flag unchanged
            // here.
            owner.table.switchTable();
        } else {
            owner.setState(owner.selected, false);
        }
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        boolean hit = owner.hitTest(x, y);
        // Calls setState only when the pointer crosses the edge, so the images change once per
        // crossing rather than on every drag event.
        if (owner.pressed && !hit) {
            owner.setState(owner.selected, false);
        } else if (!owner.pressed && hit) {
            owner.setState(owner.selected, true);
        }
    }
}
