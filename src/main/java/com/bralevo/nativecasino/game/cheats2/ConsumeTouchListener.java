package com.bralevo.nativecasino.game.cheats2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Added to the whole panel, so touches between cells also end here. The panel field is never read.
 */
class ConsumeTouchListener extends InputListener {
    final CheatPanel panel;

    ConsumeTouchListener(CheatPanel panel) {
        this.panel = panel;
    }

    // Swallows touches so they don't reach the actors behind the panel
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }
}
