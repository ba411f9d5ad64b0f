package com.bralevo.nativecasino.game.slot.controls;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.bralevo.nativecasino.game.model.AutoPlayMode;

/**
 * Chooses an autoplay mode from the touch position and plays a click on release.
 */
class RightPanelInputListener extends InputListener {

    final RightPanel panel;

    RightPanelInputListener(RightPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean willProcess = false;

        // Only the first pointer starts a selection, and only while touchState is Normal.
        if (pointer <= 0) {
            if (this.panel.touchState == ButtonState.Normal) {
                // touches on the handle and on hidden options are ignored
                if (x > this.panel.handle.getX() && y > this.panel.handle.getY() && y < this.panel.handle.getTop() ||
                        this.panel.content.isVisible() == false) {
                    return willProcess;
                }
                // With y under getHeight()/2, x > y picks 0 and x < y picks 1. Otherwise x >
                // getHeight() - y picks 3, else 2. Points exactly on a diagonal or the middle
                // select nothing but still count as a press.
                if (y < this.panel.getHeight() / 2 && x > y) {
                    panel.selectOption((AutoPlayMode)panel.autoSpinTypes.get(0));
                } else if (y < this.panel.getHeight() / 2 && x < y) {
                    panel.selectOption((AutoPlayMode)panel.autoSpinTypes.get(1));
                } else if (y > this.panel.getHeight() / 2 && x > this.panel.getHeight() - y) {
                    panel.selectOption((AutoPlayMode)panel.autoSpinTypes.get(3));
                } else if (y > this.panel.getHeight() / 2 && x < this.panel.getHeight() - y) {
                    panel.selectOption((AutoPlayMode)panel.autoSpinTypes.get(2));
                }

                this.panel.touchState = ButtonState.Pressed;
                willProcess = true;
            }
        }
        return willProcess;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Runs for every accepted press, including ones that selected nothing.
        panel.touchState = ButtonState.Normal;
        panel.feedback.playClick();
    }

}
