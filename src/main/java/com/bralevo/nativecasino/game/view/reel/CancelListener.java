package com.bralevo.nativecasino.game.view.reel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Closes the menu without sending a request.
 */
class CancelListener extends InputListener {
    final CheatsMenu menu;

    CancelListener(CheatsMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean a(InputEvent event, float x, float y, int pointer, int button) {
        menu.setEnabled(false);
        return super.a(event, x, y, pointer, button);
    }
}
