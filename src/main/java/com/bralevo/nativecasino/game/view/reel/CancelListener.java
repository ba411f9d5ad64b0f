/*
 * Handles touch-down on the CANCEL label by disabling the menu without sending a request; the reel
 * row stays, and applyCheats rebuilds it only for a different grid.
 */
package com.bralevo.nativecasino.game.view.reel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class CancelListener extends InputListener {
    final CheatsMenu menu;

    CancelListener(CheatsMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        menu.setEnabled(false);
        return super.touchDown(event, x, y, pointer, button);
    }
}
