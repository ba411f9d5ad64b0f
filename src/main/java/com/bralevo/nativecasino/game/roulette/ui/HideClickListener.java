/*
 * Hides the screen's betTable the moment a touch goes down, not on release; returning true claims
 * the touch for this listener.
 */
package com.bralevo.nativecasino.game.roulette.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideClickListener extends ClickListener {
    final RouletteScreen table;

    HideClickListener(RouletteScreen table) {
        this.table = table;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        table.betTable.setVisible(false);
        return true;
    }
}
