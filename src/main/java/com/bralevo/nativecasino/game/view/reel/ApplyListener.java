/*
 * Handles touch-down on the APPLY label. It reads every reel's current stop index from the menu's
 * row and passes the list to the menu's submit, which sends it and closes the menu.
 */
package com.bralevo.nativecasino.game.view.reel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class ApplyListener extends InputListener {
    final CheatsMenu menu;

    ApplyListener(CheatsMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        menu.submit(menu.reels.getStops());
        return super.touchDown(event, x, y, pointer, button);
    }
}
