/*
 * Maps a click on a level button to highlight(level + 1), so the zero-based level 0 becomes level
 * 1, which moves one reel per symbol tap.
 */
package com.bralevo.nativecasino.game.view.reel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LevelClickListener extends ClickListener {
    final LevelButton button;
    final CheatsMenu menu;
    final int level;

    LevelClickListener(LevelButton button, CheatsMenu menu, int level) {
        this.button = button;
        this.menu = menu;
        this.level = level;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        button.menu.highlight(level +1);
    }
}
