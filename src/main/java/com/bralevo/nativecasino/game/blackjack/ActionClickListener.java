/*
 * Click listener that, on every touch-down, asks the screen's dealer panel to refresh its hint and
 * returns true to claim the touch.
 */
package com.bralevo.nativecasino.game.blackjack;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ActionClickListener extends ClickListener {

    final BlackjackScreen table;

    ActionClickListener(BlackjackScreen table) {
        this.table = table;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        table.dealerPanel.refreshHint();
        return true;
    }
}
