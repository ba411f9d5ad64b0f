/*
 * Forwards a click on a step button to its onClick, which scrolls the attached reel up or down.
 */
package com.bralevo.nativecasino.game.view.reel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class StepClickListener extends ClickListener {
    final StepButton button;
    final ReelRow row;

    StepClickListener(StepButton button, ReelRow row) {
        this.button = button;
        this.row = row;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        button.onClick();
    }
}
